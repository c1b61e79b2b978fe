package functional;

import u8.a_2;

/**
 * Two-argument operation that merges a and b into one result object.
 */
public interface Combiner extends a_2 {

    Object combine(Object a, Object b);
}
