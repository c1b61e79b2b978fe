package app.ads2;

/**
 * Told when a shown full-screen ad is finished (AdFullScreenCallback type 1).
 */
public interface AppOpenShowHandler {
    /**
     * Takes no argument, so it cannot tell how the ad ended.
     */
    void onFinished();
}
