/*
 * Loads one app-open ad and tracks whether a load is running, whether an ad is showing, and when
 * the held ad was loaded. loadAd starts a load on the main thread through one of two request paths
 * chosen by runtime flags. AppOpenLoadCallback then stores the result, clears isLoading and calls
 * notifyAfterDelay.
 */
package app.ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdLoadListener;
import adsdk.AdOptionsBuilder;

import app.permission.PermissionCallbackLambda;

import checks.ThreadChecks;

import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.fh;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.ud;
import kotlin.jvm.internal.Intrinsics;

import flags.FlagStore;

import kotlin.jvm.functions.Function1;

import java.util.Date;

import tasks.IndexedRunnable;
import tasks.PairRunnable;

import work.LoadRunnable;

public final class AppOpenAdLoader {

    public boolean isLoading;
    public boolean isShowing;
    public ud ad;
    public long loadTime;

    /**
     * Invokes the callback with TRUE at once if at least 2500 ms have passed since startTime; for
     * a start 1000 ms ago it instead posts to the main looper with the remaining 1500 ms.
     */
    public static final void notifyAfterDelay(AppOpenAdLoader loader, long startTime, Function1<Object, Object> callback) {
        long time = System.currentTimeMillis();
        long delayInMillis = time - startTime;

        if (delayInMillis >= 2500L) {
            callback.invoke(Boolean.TRUE);
            return;
        }

        final long delay = 2500 - delayInMillis;

        new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(9, callback), delay);
    }

    public final void loadAd(Context context, PermissionCallbackLambda callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Skips the request while a load is running or while a held ad is younger than 14400000
        // ms, four hours; a started request also posts a runnable holding this loader and the
        // callback to run after 4000 ms.
        if (!this.isLoading && (this.ad == null || new Date().getTime() - this.loadTime >= 14400000L)) {
            this.isLoading = true;

            final long loadStartTime = System.currentTimeMillis();
            final AdOptionsBuilder adOptions = new AdOptionsBuilder();
            AdLoadListener adRequest2 = new AdLoadListener(adOptions);
            AppOpenLoadCallback adLoadCallback = new AppOpenLoadCallback(this, loadStartTime, callback);

            ThreadChecks.ensureMainThread("#008 Must be called on the main UI thread.");
            fh.a(context);

            if ((Boolean)hi.d.k() && (Boolean)FlagStore.instance.registry.get(fh.K9)) {
                ou.b.execute(new LoadRunnable(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest2, adLoadCallback, 4, 0));
            }
            else {
                new de(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest2.options, 3, adLoadCallback).a();
            }

            (new Handler(Looper.getMainLooper())).postDelayed(new PairRunnable(this, 6, callback), 4000L);
        }
    }

}
