// Stand-in (library internal, not served) for the final state of a job that failed.
package coroutines;

public class CompletedExceptionally {

    public Throwable cause;
}
