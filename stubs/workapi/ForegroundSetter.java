// Stand-in (library internal, not served) for the marker of what promotes work to the foreground.
package workapi;

public interface ForegroundSetter {
}
