package functional;

import kotlin.Function;

/**
 * Tag type with no methods; it only marks implementors as kotlin functions.
 */
public interface Marker extends Function<Object> {
}
