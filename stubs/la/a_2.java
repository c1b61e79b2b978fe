// Stand-in for the TFLite Task Library's base options (tensorflow-lite-task-audio, not served).
package la;

/** Base options: holds the compute settings and the thread count. */
public final class a_2 {
    final b_2 computeSettings;
    final int numThreads;

    public a_2(b_2 computeSettings, int numThreads) {
        this.computeSettings = computeSettings;
        this.numThreads = numThreads;
    }
}
