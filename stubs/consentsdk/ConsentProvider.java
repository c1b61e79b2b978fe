// Stand-in for the UMP consent SDK (not served): provides the process-wide consent information
// (name as the app calls it).
package consentsdk;

import android.content.Context;

public final class ConsentProvider {
    private final Context context;
    private ConsentInfo info;

    ConsentProvider(Context context) {
        this.context = context;
    }

    public synchronized Object provide() {
        if (info == null) {
            info = new ConsentInfo(context);
        }
        return info;
    }
}
