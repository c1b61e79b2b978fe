/*
 * A shared one-argument function that unboxes its argument as a Number, discards the value and
 * returns Unit.
 */
package app.ui.feedback;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class IgnoreIntLambda extends Lambda<Object> implements Function1<Object, Object> {

    public static final IgnoreIntLambda INSTANCE = new IgnoreIntLambda(1);

    public IgnoreIntLambda(int i) {
        super(i);
    }

    /**
     * A non-Number argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
