/*
 * Forwards ad load success and failure to an ActivityViewHider as onAdLoaded and onAdFailed.
 */
package app.ads2;

import adsdk.AdEventListener;
import adsdk.LoadError;

import app.ui.feedback.ActivityViewHider;

public final class DelegatingAdCallback extends AdEventListener {
    public final int type;
    public final listener.LoadStateListener listener;

    public DelegatingAdCallback(ActivityViewHider listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onLoadFailed(LoadError loadAdError) {
        // Both branches make the same call, so the type value does not change behaviour; the cast
        // holds because the constructor accepts only an ActivityViewHider.
        switch (type) {
            case 0: {
                ((ActivityViewHider) listener).onAdFailed();
                break;
            }

            default: {
                ((ActivityViewHider) listener).onAdFailed();
                break;
            }
        }
    }

    @Override
    public final void onLoaded() {
        switch (type) {
            case 0: {
                ((ActivityViewHider) listener).onAdLoaded();
                break;
            }

            default: {
                ((ActivityViewHider) listener).onAdLoaded();
                break;
            }
        }

    }
}
