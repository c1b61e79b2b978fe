// Stand-in for the Google Mobile Ads SDK (not served): the full-screen ad load callback (name as
// the app calls it).
package fullscreen;

import adsdk.LoadError;

public abstract class AdLoadCallback {
    public abstract void onLoadFailed(LoadError error);

    public abstract void onLoaded(Object ad);
}
