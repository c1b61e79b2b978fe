// Stand-in (library internal, not served) for the marker of what stores work progress.
package workapi;

public interface ProgressSetter {
}
