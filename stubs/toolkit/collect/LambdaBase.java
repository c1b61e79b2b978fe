// Stand-in (not a served class) for the invented name of Kotlin's lambda base class.
package toolkit.collect;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda<Object> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
