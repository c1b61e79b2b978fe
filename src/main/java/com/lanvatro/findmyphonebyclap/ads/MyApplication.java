/*
 * Application subclass that, in onCreate, registers itself for activity lifecycle callbacks, all
 * empty here, and as a process lifecycle observer. Ad setup runs only when initializeAds is
 * called. Under lock a of the k2_2 instance, each callback is either queued or answered at once.
 * The one caller that sets c then runs start-up under lock e, and every call ends by loading an
 * interstitial.
 */
package com.lanvatro.findmyphonebyclap.ads;

import a5.i2_2;
import a5.j2_2;
import a5.k2_2;
import a5.x2_2;

import adcallbacks.InitCallback;
import app.ads2.AppOpenAdHolder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;


import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.fh;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.uu;

import e5.a_2;

import t4.f_2;
import t4.r_2;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public a_2 interstitialAd;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so registering here means the
        // callbacks cover the first activity too.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void initializeAds() {
        InitCallback initCallback = new InitCallback();

        k2_2 mobileAds = k2_2.c();
        // Set while holding the first lock; the initialization itself runs after it is released
        boolean startInitialization = false;
        // Because c is checked and set under lock a, only one concurrent caller can reach
        // start-up; others that find c set just queue their callback.
        synchronized (mobileAds.a) {
            if (mobileAds.c) {
                mobileAds.b.add(initCallback);
            } else if (mobileAds.d) {
                // Already initialized, so nothing is queued, initialization does not run again and
                // the callback is told at once.
                initCallback.onInitializationComplete((InitializationStatus) mobileAds.b());
            } else {
                mobileAds.c = true;
                mobileAds.b.add(initCallback);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            synchronized (mobileAds.e) {
                try {
                    mobileAds.a(this);
                    mobileAds.f.H3(new j2_2(mobileAds));
                    mobileAds.f.h1(new ao());
                    r_2 requestConfig = mobileAds.g;
                    // The request configuration is sent only when field a or field b of the stored
                    // r_2 differs from -1.
                    if (requestConfig.a != -1 || requestConfig.b != -1) {
                        try {
                            mobileAds.f.w0(new x2_2(requestConfig));
                        } catch (RemoteException e) {
                            uu.e("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e2) {
                    // A failed remote call is logged, and start-up still goes on to the thread
                    // choice below.
                    uu.h("MobileAdsSettingManager initialization failed", e2);
                }

                fh.a(this);
                // Two flags, each paired with the fh.J9 setting, choose where start-up runs: ou.a
                // with mode 0, ou.b with mode 1, or otherwise e(this) on the calling thread.
                if (((Boolean) hi.a.k()).booleanValue() && ((Boolean) a5.r_2.d.c.a(fh.J9)).booleanValue()) {
                    uu.b("Initializing on bg thread");
                    ou.a.execute(new i2_2(mobileAds, this, 0));
                } else if (((Boolean) hi.b.k()).booleanValue() && ((Boolean) a5.r_2.d.c.a(fh.J9)).booleanValue()) {
                    ou.b.execute(new i2_2(mobileAds, this, 1));
                } else {
                    uu.b("Initializing on calling thread");
                    mobileAds.e(this);
                }
            }
        }
        // This runs on every call, even when start-up was already done or is still in progress.
        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        // Each call builds a new request and passes it to a_2.a, wrapped in t4.g_2, together with
        // the unit string and an AppOpenAdHolder for this application.
        f_2 adRequest = new f_2();
        a_2.a(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new t4.g_2(adRequest), new AppOpenAdHolder(this));
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {

    }
}
