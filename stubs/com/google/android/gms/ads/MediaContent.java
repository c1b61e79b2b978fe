// Stand-in for the Google Mobile Ads SDK (not served): the media content of a native ad. A
// stand-in ad has an image and no video.
package com.google.android.gms.ads;

public class MediaContent {
    public final Assets a = new Assets();
    public final VideoController b = new VideoController();

    public static class Assets {
        // No video asset.
        public Object c() {
            return null;
        }
    }
}
