// Stand-in (library internal, not served) for the thread factory of the work timer's scheduler.
package threads;

import java.util.concurrent.ThreadFactory;

import app.work.WorkTimer;

public final class TimerThreadFactory implements ThreadFactory {

    private int threadCount;

    /** The timer only names the owner; the threads need nothing from it. */
    public TimerThreadFactory(WorkTimer timer) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "WorkManager-WorkTimer-thread-" + threadCount++);
    }
}
