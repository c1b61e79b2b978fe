// Stand-in (library internal, not served) for the marker of WorkManager's task executor.
package tasks;

public interface TaskRunner {
}
