/*
 * Receives the result of an app-open ad load started by AppOpenAdLoader and records it on that
 * loader before handing the caller's callback to notifyAfterDelay.
 */
package app.ads2;

import adsdk.LoadError;

import app.permission.PermissionCallbackLambda;

import com.google.android.gms.internal.ads.ud;

import fullscreen.AdLoadCallback;

import kotlin.jvm.functions.Function1;

import java.util.Date;

public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenAdLoader loader;
    public final long startTime;
    public final Function1<Object, Object> callback;

    public AppOpenLoadCallback(AppOpenAdLoader loader, long j, PermissionCallbackLambda paramX) {
        super();

        this.loader = loader;
        this.startTime = j;
        this.callback = paramX;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        final AppOpenAdLoader loader = this.loader;
        final long j = this.startTime;
        final Function1<Object, Object> paramX = this.callback;

        // Clearing isLoading lets the next loadAd call start another request; the held ad and its
        // load time stay as they were.
        loader.isLoading = false;
        AppOpenAdLoader.notifyAfterDelay(loader, j, paramX);
    }

    @Override
    public final void onLoaded(Object obj) {
        final AppOpenAdLoader loader = this.loader;
        final long j = this.startTime;
        final Function1<Object, Object> paramX = this.callback;

        loader.ad = (ud)obj;
        loader.isLoading = false;
        // Stamping the load time starts the four-hour age check in loadAd.
        loader.loadTime = new Date().getTime();
        AppOpenAdLoader.notifyAfterDelay(loader, j, paramX);
    }
}
