// Stand-in (library internal, not served) for the listener told when work exceeds its time limit.
package app.work;

public interface TimeLimitListener {
}
