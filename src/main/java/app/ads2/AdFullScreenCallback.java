/*
 * Routes full-screen ad events to one of three behaviours, chosen by a type code fixed at
 * construction, and casts owner and extra to whatever types that code expects. Code 0 serves an
 * app-open ad on the splash screen: dismissal or show failure clears the loader's ad and showing
 * flag, then moves the splash activity on. Code 1 tells an AppOpenShowHandler it is finished and
 * asks the application to load an interstitial. Any other code, including the 2 set by the adapter
 * constructor, forwards dismissal and show events to the listener held in extra and ignores show
 * failures.
 */
package app.ads2;

import adsdk.AdErrorInfo;
import adsdk.ContentCallback;

import android.util.Log;

import app.ui.feedback.SplashScreenHolder;

import com.lanvatro.findmyphonebyclap.ads.MyApplication;
import com.lanvatro.findmyphonebyclap.ui.activity.SplashScreenActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.it0;
import kotlin.jvm.internal.Intrinsics;

import mediation.InterstitialListener;

public final class AdFullScreenCallback extends ContentCallback {
    /**
     * Selects the branch in every callback; owner and extra must match it or the casts throw
     * ClassCastException.
     */
    private final int type;
    private final Object extra;
    private final Object owner;

    /**
     * Fixes the type to 2, which falls to the default branches, so only the listener in extra is
     * used afterwards.
     */
    public AdFullScreenCallback(AbstractAdViewAdapter adapter, InterstitialListener mediationInterstitialListener) {
        this.type = 2;
        this.owner = adapter;
        this.extra = mediationInterstitialListener;
    }

    public AdFullScreenCallback(Object owner, int type, Object extra) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onDismissed() {
        switch (this.type) {
            case 0: {
                Log.d("AdsDebug", "Show Ads onAdDismissedFullScreenContent");
                AppOpenAdLoader loader = (AppOpenAdLoader) this.owner;
                loader.ad = null;
                loader.isShowing = false;
                SplashScreenActivity.navigateNext(((SplashScreenHolder) this.extra).activity);
                return;
            }
            case 1:
                ((AppOpenShowHandler) this.owner).onFinished();
                ((MyApplication) this.extra).loadInterstitialAd();
                return;
            default:
                ((it0) this.extra).g();
                return;
        }
    }

    @Override
    public final void onShowFailed(AdErrorInfo error) {
        switch (this.type) {
            case 0: {
                Log.d("AdsDebug", "Show Ads onAdFailedToShowFullScreenContent");
                AppOpenAdLoader loader = (AppOpenAdLoader) this.owner;
                loader.ad = null;
                loader.isShowing = false;
                Intrinsics.checkNotNullParameter("onAdFailedToShowFullScreenContent: " + (String) error.message, "content");
                SplashScreenActivity.navigateNext(((SplashScreenHolder) this.extra).activity);
                return;
            }
            case 1:
                ((MyApplication) this.extra).loadInterstitialAd();
                ((AppOpenShowHandler) this.owner).onFinished();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onShown() {
        switch (this.type) {
            case 0:
                Log.d("AdsDebug", "Show Ads onAdShowedFullScreenContent");
                return;
            case 1:
                break;
            default:
                ((it0) this.extra).n();
                break;
        }
    }
}
