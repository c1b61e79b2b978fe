package functional;

import u8.a_2;

/**
 * Tag type with no methods; it only marks implementors as a_2.
 */
public interface Marker extends a_2 {
}
