/*
 * Holds the work database and the task runner used for progress updates, and creates the log tag
 * for this class. It declares no methods of its own.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import workapi.ProgressSetter;

public final class WorkProgressUpdater implements ProgressSetter {
    public static final String TAG = workapi.WorkLog.tag("WorkProgressUpdater");
    public final WorkDatabase database;
    public final tasks.TaskRunner taskExecutor;

    public WorkProgressUpdater(WorkDatabase database, tasks.TaskRunner taskExecutor) {
        this.database = database;
        this.taskExecutor = taskExecutor;
    }
}
