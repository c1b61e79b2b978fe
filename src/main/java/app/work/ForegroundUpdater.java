/*
 * Holds what foreground updates need: the task runner that NotificationTask submits update jobs
 * to, the foreground host, and the work spec DAO, read once from the database at construction. The
 * static block computes a log tag and discards it.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkSpecDao;

public final class ForegroundUpdater implements workapi.ForegroundSetter {

    static {
        workapi.WorkLog.tag("WMFgUpdater");
    }

    public final tasks.TaskRunner taskExecutor;
    public final foreground.ForegroundHost foregroundProcessor;
    public final WorkSpecDao workSpecDao;

    public ForegroundUpdater(WorkDatabase workDatabase, foreground.ForegroundHost foregroundProcessor, tasks.TaskRunner taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.workSpecDao();
    }
}
