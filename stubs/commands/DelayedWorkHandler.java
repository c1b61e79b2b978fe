// Stand-in (library internal, not served) for the command handler of delayed work: the listener
// stopped when its time limit runs out.
package commands;

import app.work.TimeLimitListener;
import workapi.WorkLog;

public abstract class DelayedWorkHandler implements TimeLimitListener {

    public static final String TAG = WorkLog.tag("DelayMetCommandHandler");

    public abstract void stopWork();
}
