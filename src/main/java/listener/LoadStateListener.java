package listener;

/**
 * Told whether an ad loaded or failed.
 */
public interface LoadStateListener {
    void onAdLoaded();

    void onAdFailed();
}
