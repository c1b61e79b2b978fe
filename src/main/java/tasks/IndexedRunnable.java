package tasks;

import kotlin.jvm.functions.Function1;

/**
 * Delayed task chosen by id. 9: tells the app-open callback that the paced wait is over.
 */
public final class IndexedRunnable implements Runnable {
    public final int id;
    public final Object arg;

    public IndexedRunnable(int id, Object arg) {
        this.id = id;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Other ids do nothing; for 9, arg must be a Function1 or the cast throws.
        if (this.id == 9) {
            ((Function1<Object, Object>) this.arg).invoke(Boolean.TRUE);
        }
    }
}
