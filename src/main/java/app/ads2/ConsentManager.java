/*
 * Wraps the consent information obtained from the consent provider behind a per-process singleton.
 * gatherConsent builds the request parameters, marks the information as requested under its lock,
 * and hands a request task to the requester's executor. The outcome reaches the caller through an
 * ActivityCallbackLambda or a ConsentFormListener, and both wrap that same callback.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import app.permission.ActivityCallbackLambda;

import callback.ActivityResultCallback;

import com.google.android.gms.internal.ads.h31;
import com.google.android.gms.internal.ads.n1_2;
import kotlin.jvm.internal.Intrinsics;

import common.CompanionHolder;

import consentsdk.ConsentComponents;
import consentsdk.ConsentInfo;
import consentsdk.ConsentProvider;
import consentsdk.DeviceIds;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import jobs.ConsentRequestRunnable;

import params.ConsentParams;

import requests.ConsentRequester;

public final class ConsentManager {
    public static final CompanionHolder Companion = new CompanionHolder(17, 0);
    public static volatile ConsentManager instance;
    public final ConsentInfo consentInformation;

    /**
     * Throws if the provider yields null, so consentInformation is never null once construction
     * succeeds.
     */
    public ConsentManager(Context context) {
        ConsentInfo information = (ConsentInfo) ((ConsentProvider) ConsentComponents.get(context).provider).provide();
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(...)");
        this.consentInformation = information;
    }

    /**
     * One manager per process, created on first use; the check is repeated under the lock so two
     * threads cannot both create one.
     */
    public static ConsentManager getInstance(Context context) {
        ConsentManager manager = instance;
        if (manager == null) {
            synchronized (ConsentManager.class) {
                manager = instance;
                if (manager == null) {
                    manager = new ConsentManager(context);
                    instance = manager;
                }
            }
        }
        return manager;
    }

    public final void gatherConsent(Activity activity, ActivityResultCallback callback) {
        ArrayList list;
        Intrinsics.checkNotNullParameter(activity, "activity");

        list = new ArrayList<>();

        Context appContext = activity.getApplicationContext();
        // The list is created empty just above, so only h31.f() decides the test-device flag.
        boolean isTestDevice = h31.f() || list.contains(DeviceIds.getDeviceId(appContext));

        n1_2 n12 = new n1_2(0, 0);
        n12.s = isTestDevice;
        n12.t = 0;

        ConsentParams params = new ConsentParams();
        // No extra data and a false flag go with the request; only the settings carry values.
        params.flag = false;
        params.extra = null;
        params.settings = n12;

        ConsentInfo informationConsent = this.consentInformation;
        ActivityCallbackLambda formCallback = new ActivityCallbackLambda(activity, 1, callback);
        ConsentFormListener resultCallback = new ConsentFormListener(callback);

        // The requested flag is set under the information's own lock before the task is queued, so
        // it is already true when the executor runs the request.
        synchronized (informationConsent.lock) {
            informationConsent.requested = true;
        }

        ConsentRequester requester = informationConsent.requester;
        ConsentRequestRunnable task = new ConsentRequestRunnable(requester, activity, params, formCallback, resultCallback, 3);
        ((Executor) requester.executor).execute(task);
    }
}
