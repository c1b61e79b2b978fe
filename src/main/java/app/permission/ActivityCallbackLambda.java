package app.permission;

import android.app.Activity;

import app.ads2.ConsentFormListener;

import callback.ActivityResultCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent info update success, chosen by id. 1: loads and shows the consent form if one is
 * required, then hands the form result to arg (an ActivityResultCallback).
 */
public final class ActivityCallbackLambda implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final int id;
    /**
     * For id 1 this must be an ActivityResultCallback, or the cast in the form callback throws.
     */
    public final Object arg;

    public ActivityCallbackLambda(Activity activity, int id, Object arg) {
        this.activity = activity;
        this.id = id;
        this.arg = arg;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Any id other than 1 does nothing.
        if (this.id == 1) {
            // The dismiss listener is called even when no form is required, so arg hears back in
            // every case.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity,
                    formError -> new ConsentFormListener((ActivityResultCallback) this.arg).notifyListener(formError));
        }
    }
}
