package functional;

import u8.a_2;

/**
 * Single-method contract that supplies a value on demand, with no input.
 */
public interface Producer extends a_2 {
    Object produce();
}
