/*
 * Decides whether a worker must be promoted to the foreground and reports the outcome through
 * result. For important work below S, it chains two NotificationTask steps on the background
 * executor. Step 0 feeds the worker's foreground info into a local future. Step 1 runs as that
 * future's listener, hands the info to the updater, and links result to the update. Otherwise
 * result completes with null straight away.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.core.os.BuildCompat;

import java.util.concurrent.Executor;

public final class ForegroundRunnable implements Runnable {

    public static final String TAG = workapi.WorkLog.tag("WorkForegroundRunnable");
    public final Context context;
    public final workapi.ForegroundSetter updater;
    public final model.WorkEntry workerParams;
    public final ListenableWorker worker;
    public final tasks.TaskRunner taskExecutor;
    /**
     * Completed here with null, or by NotificationTask with the update future or an error.
     */
    public final futures.ResultFuture result = new futures.ResultFuture();

    public ForegroundRunnable(Context context, model.WorkEntry workerParams, ListenableWorker worker, ForegroundUpdater updater, tasks.TaskRunner taskExecutor) {
        this.context = context;
        this.workerParams = workerParams;
        this.worker = worker;
        this.updater = updater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        // Only important work, on a platform below Android 12 (S), is promoted. All other work
        // completes the result with null at once.
        if (workerParams.important && !BuildCompat.isAtLeastS()) {
            futures.ResultFuture future = new futures.ResultFuture();
            tasks.TaskRunner runner = this.taskExecutor;
            ((Executor) ((shared.VideoController) runner).backgroundExecutor).execute(new NotificationTask(this, future, 0));
            // Registered as a listener, so step 1 runs only once future has completed, on the same
            // background executor.
            future.addListener(new NotificationTask(this, future, 1), (Executor) ((shared.VideoController) runner).backgroundExecutor);
        } else {
            this.result.set(null);
        }
    }
}
