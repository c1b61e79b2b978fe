// Stand-in (not a served class) for an invented platform check: Android 12 (API 31) or later.
package compat;

import android.os.Build;

public final class PlatformVersion {

    public static boolean isLatest() {
        return Build.VERSION.SDK_INT >= 31;
    }
}
