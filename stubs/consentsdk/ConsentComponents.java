// Stand-in for the UMP consent SDK (not served): its component holder (name as the app calls it).
// One per process.
package consentsdk;

import android.content.Context;

public final class ConsentComponents {
    private static ConsentComponents instance;
    public final Object provider;

    private ConsentComponents(Context context) {
        this.provider = new ConsentProvider(context);
    }

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null) {
            instance = new ConsentComponents(context.getApplicationContext());
        }
        return instance;
    }
}
