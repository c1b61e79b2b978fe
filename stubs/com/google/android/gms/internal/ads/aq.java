// Stand-in for the Google Mobile Ads SDK (not served): a native ad (obfuscated name as the app
// calls it). Every stand-in native ad is a placeholder whose texts say it is a stand-in.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;

public class aq {
    public final Handle a = new Handle();
    public final Icon c = new Icon();
    private final MediaContent mediaContent = new MediaContent();

    // Body text.
    public String a() {
        return "This is a stand-in ad, not a real advertisement.";
    }

    // Headline.
    public String b() {
        return "Stand-in ad";
    }

    // Call to action.
    public String c() {
        return "Open";
    }

    public MediaContent d() {
        return mediaContent;
    }

    public static class Handle {
        public boolean destroyed;

        // Destroys the ad.
        public void w() throws RemoteException {
            destroyed = true;
        }
    }

    public static class Icon {
        public Drawable b = new ColorDrawable(0xFF9E9E9E);
        public Uri c;
    }
}
