// Stand-in for the Google Mobile Ads SDK (not served): the background app-open load task (name as
// the app calls it). It loads like the direct path: a stand-in ad, posted on the main looper.
package work;

import android.content.Context;

import com.google.android.gms.internal.ads.de;

import adsdk.AdLoadListener;
import fullscreen.AdLoadCallback;

public class LoadRunnable implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final AdLoadListener request;
    private final AdLoadCallback callback;
    private final int orientation;

    public LoadRunnable(Context context, String adUnitId, AdLoadListener request, AdLoadCallback callback, int orientation, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
        this.orientation = orientation;
    }

    @Override
    public void run() {
        new de(context, adUnitId, request.options, orientation, callback).a();
    }
}
