// Stand-in (library internal, not served) for the marker of the processor that runs work in the
// foreground.
package foreground;

public interface ForegroundHost {
}
