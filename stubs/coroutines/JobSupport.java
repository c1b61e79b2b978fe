// Stand-in (library internal, not served) for a job whose state can be read.
package coroutines;

public interface JobSupport {

    Object getState$kotlinx_coroutines_core();
}
