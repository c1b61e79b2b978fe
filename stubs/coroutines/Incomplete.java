// Stand-in (library internal, not served) for the marker of a job state that is not final.
package coroutines;

public interface Incomplete {
}
