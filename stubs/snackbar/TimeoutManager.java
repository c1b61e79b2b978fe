// Stand-in (library internal, not served) for the snackbar queue: one current record and one next.
// The wrapped Material Snackbar keeps its own time, so no timeout is scheduled here.
package snackbar;

import android.os.Handler;
import android.os.Looper;

public final class TimeoutManager {

    private static TimeoutManager instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TimeoutRecord current;
    public TimeoutRecord next;

    public static synchronized TimeoutManager getInstance() {
        if (instance == null) {
            instance = new TimeoutManager();
        }
        return instance;
    }

    public boolean isCurrent(ClientToken token) {
        return current != null && token != null && current.tokenRef.get() == token;
    }

    /** The real bar times itself, so there is nothing to schedule. */
    public void scheduleCurrent(TimeoutRecord record) {
    }

    /** Dismisses the record's bar at once; false, so the caller shows the next one now. */
    public boolean cancelRecord(TimeoutRecord record, int event) {
        ClientToken token = record.tokenRef.get();
        if (token != null) {
            token.dismiss(event);
        }
        return false;
    }

    public void showNext() {
        // With no next record this clears current; the library leaves current as it is.
        current = next;
        next = null;
        ClientToken token = current == null ? null : current.tokenRef.get();
        if (token != null) {
            token.show();
        } else {
            current = null;
        }
    }
}
