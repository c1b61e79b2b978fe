/*
 * Tracks one ten-minute timeout for each work spec id. The pending runnable and its listener are
 * kept in two maps guarded by one lock. startTimer replaces any existing timer for the id,
 * stopTimer clears both entries, and TimeoutRunnable clears them when it fires before notifying
 * the listener. The result of schedule is discarded, so a stopped timer's runnable still runs
 * later.
 */
package app.work;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {

    public static final String TAG = workapi.WorkLog.tag("WorkTimer");
    public final HashMap timeoutTasks;
    public final Object lock;
    public final ScheduledExecutorService scheduler;
    public final HashMap listeners;

    public WorkTimer() {
        threads.TimerThreadFactory threadFactory = new threads.TimerThreadFactory(this);
        this.timeoutTasks = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
        // A single scheduler thread runs every timeout in turn, so a slow stopWork delays later
        // timeouts.
        this.scheduler = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String workSpecId, TimeLimitListener listener) {
        synchronized (this.lock) {
            workapi.WorkLog.get().debug(TAG, String.format("Starting timer for %s", workSpecId));
            // Clears any earlier entry for the id first, so each id has at most one live entry.
            // The earlier scheduled task is not cancelled.
            stopTimer(workSpecId);
            TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, workSpecId);
            this.timeoutTasks.put(workSpecId, timeoutRunnable);
            this.listeners.put(workSpecId, listener);
            // ten minutes
            this.scheduler.schedule(timeoutRunnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (this.lock) {
            // The listener is removed only when a timer entry existed, so stopping an unknown id
            // changes nothing.
            if (((TimeoutRunnable) this.timeoutTasks.remove(workSpecId)) != null) {
                workapi.WorkLog.get().debug(TAG, String.format("Stopping timer for %s", workSpecId));
                this.listeners.remove(workSpecId);
            }
        }
    }
}
