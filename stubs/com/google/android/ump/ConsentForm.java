// Stand-in for the UMP consent SDK (not served): the consent form listener type.
package com.google.android.ump;

import com.google.android.gms.internal.ads.bq0;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(bq0 formError);
    }
}
