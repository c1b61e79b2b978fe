/*
 * Forwards the form error reported by a consent request to the completion callback given at
 * construction; a null callback fails the not-null check before any call.
 */
package app.ads2;

import callback.ActivityResultCallback;

import com.google.android.gms.internal.ads.bq0;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormListener {
    public final ActivityResultCallback listener;

    public ConsentFormListener(ActivityResultCallback onConsentGatheringCompleteListener) {
        this.listener = onConsentGatheringCompleteListener;
    }

    public final void notifyListener(bq0 formError) {
        ActivityResultCallback listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$onConsentGatheringCompleteListener");
        listener.onResult(formError);
    }
}
