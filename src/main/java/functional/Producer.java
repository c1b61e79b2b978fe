/*
 * Kotlin function type whose one method returns a value and takes no arguments.
 */
package functional;

import kotlin.Function;

public interface Producer extends Function<Object> {
    Object produce();
}
