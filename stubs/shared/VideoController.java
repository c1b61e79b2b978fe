// Stand-in (library internal, not served) for WorkManager's task executor: tasks run on its
// background executor.
package shared;

import java.util.concurrent.Executor;

import tasks.TaskRunner;

public class VideoController implements TaskRunner {

    public Object backgroundExecutor;

    public void submit(Runnable task) {
        ((Executor) backgroundExecutor).execute(task);
    }
}
