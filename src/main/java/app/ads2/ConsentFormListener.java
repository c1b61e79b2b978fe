package app.ads2;

import callback.ActivityResultCallback;

import com.google.android.gms.internal.ads.bq0;
import com.google.android.material.datepicker.d_2;

/**
 * Passes a consent form result, including any formError, on to the listener unchanged.
 */
public final class ConsentFormListener {
    public final ActivityResultCallback listener;

    public ConsentFormListener(ActivityResultCallback onConsentGatheringCompleteListener) {
        this.listener = onConsentGatheringCompleteListener;
    }

    public final void notifyListener(bq0 formError) {
        ActivityResultCallback listener = this.listener;
        d_2.m(listener, "$onConsentGatheringCompleteListener");
        listener.onResult(formError);
    }
}
