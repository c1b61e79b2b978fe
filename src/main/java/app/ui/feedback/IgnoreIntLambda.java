package app.ui.feedback;

import functional.OneArgFunction;
import kotlin.Unit;
import toolkit.collect.LambdaBase;

/**
 * A function that takes an Int and ignores it. The shared INSTANCE is used wherever an int
 * callback must do nothing.
 */
public final class IgnoreIntLambda extends LambdaBase implements OneArgFunction {

    public static final IgnoreIntLambda INSTANCE = new IgnoreIntLambda(1);

    public IgnoreIntLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
