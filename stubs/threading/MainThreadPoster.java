// Stand-in (library internal, not served) for the handler-backed dispatcher whose posted runnable
// the callback removes.
package threading;

import android.os.Handler;

public final class MainThreadPoster {

    public Handler handler;
}
