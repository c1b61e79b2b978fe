// Stand-in for the UMP consent SDK (not served): a consent information update (name as the app
// calls it). It succeeds: consent is recorded as obtained, then success is reported; unless a test
// has called failNextRequest: then nothing is recorded and the failure listener gets an error.
package jobs;

import android.app.Activity;
import android.content.Context;

import app.ads2.ConsentFormListener;

import com.google.android.gms.internal.ads.bq0;
import com.google.android.ump.ConsentInformation;

import consentsdk.ConsentInfo;
import params.ConsentParams;
import requests.ConsentRequester;

public final class ConsentRequestRunnable implements Runnable {
    private static boolean failNext;
    private final ConsentRequester requester;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    private final Object failure;

    public ConsentRequestRunnable(ConsentRequester requester, Activity activity, ConsentParams params,
                                  ConsentInformation.OnConsentInfoUpdateSuccessListener success, Object failure, int kind) {
        this.requester = requester;
        this.success = success;
        this.failure = failure;
    }

    // For tests only: the next request fails, as when consent information can't be had.
    public static void failNextRequest() {
        failNext = true;
    }

    @Override
    public void run() {
        if (failNext) {
            failNext = false;
            ((ConsentFormListener) failure).notifyListener(new bq0(2, "Stand-in consent request failed"));
            return;
        }
        requester.context.getSharedPreferences(ConsentInfo.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(ConsentInfo.KEY_OBTAINED, true).apply();
        success.onConsentInfoUpdateSuccess();
    }
}
