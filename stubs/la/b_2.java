// Stand-in for the TFLite Task Library's compute settings (tensorflow-lite-task-audio, not served).
package la;

/** Compute settings: holds the delegate. */
public final class b_2 {
    final d_2 delegate;

    public b_2(d_2 delegate) {
        this.delegate = delegate;
    }
}
