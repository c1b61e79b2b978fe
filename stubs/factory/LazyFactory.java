// Stand-in (not a served class) for an invented lazy factory: hands on to kotlin's lazy.
package factory;

import functional.Producer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyFactory {

    public static Lazy<Object> create(LazyThreadSafetyMode mode, Producer producer) {
        return LazyKt.lazy(mode, producer::produce);
    }
}
