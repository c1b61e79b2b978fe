// Stand-in for the Google Mobile Ads SDK (not served): its main-thread check (name as the app
// calls it).
package checks;

import android.os.Looper;

public final class ThreadChecks {
    public static void ensureMainThread(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(msg);
        }
    }
}
