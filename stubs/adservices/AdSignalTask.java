// Stand-in (library internal, not served) for an ad-signal request: its context and ad info.
package adservices;

import android.content.Context;

public final class AdSignalTask {

    public Info info;
    public Context context;

    public static final class Info {

        public String id;
    }
}
