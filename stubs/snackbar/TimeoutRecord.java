// Stand-in (library internal, not served) for a queued snackbar and its duration.
package snackbar;

import java.lang.ref.WeakReference;

public final class TimeoutRecord {

    public int duration;
    public final WeakReference<ClientToken> tokenRef;

    public TimeoutRecord(int duration, ClientToken token) {
        this.duration = duration;
        this.tokenRef = new WeakReference<>(token);
    }
}
