// Stand-in for the Google Mobile Ads SDK (not served): an app-open ad (obfuscated name as the app
// calls it). Showing it shows a Toast, reports shown, then posts dismissed on the main looper.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import adsdk.ContentCallback;

public class ud {
    public final Content b = new Content();

    public void b(Activity activity) {
        final ContentCallback callback = b.s;
        Toast.makeText(activity, "Stand-in app-open ad", Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onShown();
            new Handler(Looper.getMainLooper()).post(callback::onDismissed);
        }
    }

    public static class Content {
        public ContentCallback s;
    }
}
