// Stand-in (not a served class) for the R8-merged helper a_2: starts a microphone foreground
// service through ServiceCompat.
package a0;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

import androidx.core.app.ServiceCompat;

public final class a_2 {

    public static void r(Service service, int id, Notification notification) {
        ServiceCompat.startForeground(service, id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
    }
}
