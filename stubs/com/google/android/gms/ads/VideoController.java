// Stand-in for the Google Mobile Ads SDK (not served): the video controller of a native ad's
// media. u is null while there is no video.
package com.google.android.gms.ads;

import android.os.RemoteException;

import adsdk.AdCallbackBase;

public class VideoController {
    public final Object t = new Object();
    public Object u;
    private AdCallbackBase lifecycleCallbacks;

    public void R(Object video) throws RemoteException {
        synchronized (t) {
            u = video;
        }
    }

    public void O(AdCallbackBase callbacks) {
        lifecycleCallbacks = callbacks;
    }
}
