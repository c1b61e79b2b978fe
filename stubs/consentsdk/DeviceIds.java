// Stand-in for the UMP consent SDK (not served): the device id used to match test devices (name as
// the app calls it).
package consentsdk;

import android.content.Context;

public final class DeviceIds {
    public static String getDeviceId(Context context) {
        return "stand-in";
    }
}
