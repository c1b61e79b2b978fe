// Stand-in for the UMP consent SDK (not served): a consent information update (name as the app
// calls it). It always succeeds: consent is recorded as obtained, then success is reported.
package jobs;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;

import consentsdk.ConsentInfo;
import params.ConsentParams;
import requests.ConsentRequester;

public final class ConsentRequestRunnable implements Runnable {
    private final ConsentRequester requester;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public ConsentRequestRunnable(ConsentRequester requester, Activity activity, ConsentParams params,
                                  ConsentInformation.OnConsentInfoUpdateSuccessListener success, Object failure, int kind) {
        this.requester = requester;
        this.success = success;
    }

    @Override
    public void run() {
        requester.context.getSharedPreferences(ConsentInfo.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(ConsentInfo.KEY_OBTAINED, true).apply();
        success.onConsentInfoUpdateSuccess();
    }
}
