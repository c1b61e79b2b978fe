/*
 * Kotlin function type whose one method merges two values into one.
 */
package functional;

import kotlin.Function;

public interface Combiner extends Function<Object> {

    Object combine(Object a, Object b);
}
