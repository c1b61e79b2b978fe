/*
 * Carries out the two steps of foreground promotion for a ForegroundRunnable, and both steps share
 * one future. Step 0 forwards the worker's foreground info request into that future. The other
 * step reads the info, submits an update job to the updater's task runner, and makes the owner's
 * result follow that job. Any failure in the second step, including a null foreground info,
 * becomes an exception on the owner's result.
 */
package app.work;

import androidx.work.ListenableWorker;

import runnables.IndexedTask;

public final class NotificationTask implements Runnable {

    public final int index;
    public final futures.ResultFuture future;
    public final ForegroundRunnable owner;

    public NotificationTask(ForegroundRunnable owner, futures.ResultFuture future, int index) {
        this.index = index;
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        int index = this.index;
        futures.ResultFuture future = this.future;
        ForegroundRunnable owner = this.owner;
        // index 0 asks the worker for its foreground details, any other index applies them once they arrive
        switch (index) {
            case 0:
                future.setFuture(owner.worker.getForegroundInfoAsync());
                return;
            default:
                try {
                    // get returns at once because this step runs as the listener of the already
                    // completed future. A failed future throws here, and the catch handles it.
                    androidx.work.ForegroundInfo foregroundInfo = (androidx.work.ForegroundInfo) future.get();
                    if (foregroundInfo == null) {
                        // A null info cannot be shown as a foreground notification, so it is
                        // reported as an error instead of being passed on.
                        throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", owner.workerParams.workerName));
                    }
                    workapi.WorkLog.get().debug(ForegroundRunnable.TAG, String.format("Updating notification for %s", owner.workerParams.workerName));
                    ListenableWorker worker = owner.worker;
                    futures.ResultFuture result = owner.result;
                    ForegroundUpdater foregroundUpdater = (ForegroundUpdater) owner.updater;
                    futures.ResultFuture updateFuture = new futures.ResultFuture();
                    ((shared.VideoController) foregroundUpdater.taskExecutor).submit(new IndexedTask(foregroundUpdater, updateFuture, worker.getId(), foregroundInfo, owner.context, 1));
                    // result now completes when updateFuture does, with its value or its failure.
                    result.setFuture(updateFuture);
                    return;
                } catch (Throwable error) {
                    // The throwable is stored rather than rethrown, so callers waiting on result
                    // see it.
                    owner.result.setException(error);
                    return;
                }
        }
    }
}
