/*
 * Runs when a work timer expires. Under the timer's lock, it removes its own entry. If the entry
 * was still present, it also removes the matching listener and stops the work. If stopTimer has
 * already cleared the id, it only logs.
 */
package app.work;

public final class TimeoutRunnable implements Runnable {
    public final WorkTimer timer;
    public final String workSpecId;

    public TimeoutRunnable(WorkTimer timer, String workSpecId) {
        this.timer = timer;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkTimer workTimer = this.timer;
        synchronized (workTimer.lock) {
            if (((TimeoutRunnable) workTimer.timeoutTasks.remove(this.workSpecId)) != null) {
                TimeLimitListener listener = (TimeLimitListener) workTimer.listeners.remove(this.workSpecId);
                if (listener != null) {
                    // The listener is treated as the delayed work handler, and stopWork runs while
                    // the timer lock is still held.
                    commands.DelayedWorkHandler handler = (commands.DelayedWorkHandler) listener;
                    workapi.WorkLog.get().debug(commands.DelayedWorkHandler.TAG, String.format("Exceeded time limits on execution for %s", this.workSpecId), new Throwable[0]);
                    handler.stopWork();
                }
            } else {
                workapi.WorkLog.get().debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", this.workSpecId));
            }
        }
    }
}
