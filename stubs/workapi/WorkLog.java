// Stand-in (library internal, not served) for WorkManager's logger: prefixed tags and debug lines
// to android.util.Log.
package workapi;

import android.util.Log;

public final class WorkLog {

    private static final WorkLog INSTANCE = new WorkLog();

    /** "WM-" before the tag, cut to the 23 characters a log tag may have. */
    public static String tag(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() <= 23 ? prefixed : prefixed.substring(0, 23);
    }

    public static WorkLog get() {
        return INSTANCE;
    }

    /**
     * Always logs here, unlike WorkManager's logger, which honours its minimum logging level.
     */
    public void debug(String tag, String message, Throwable... throwables) {
        if (throwables.length > 0) {
            Log.d(tag, message, throwables[0]);
        } else {
            Log.d(tag, message);
        }
    }
}
