// Stand-in for the Google Mobile Ads SDK (not served): the background initialization task
// (obfuscated name as the app calls it).
package a5;

import android.content.Context;

public class i2_2 implements Runnable {
    private final k2_2 mobileAds;
    private final Context context;

    public i2_2(k2_2 mobileAds, Context context, int kind) {
        this.mobileAds = mobileAds;
        this.context = context;
    }

    @Override
    public void run() {
        mobileAds.e(context);
    }
}
