// Stand-in (not a served class) for the invented name of a suspend lambda's base: a subclass
// implements its step in invokeSuspend and is run by calling it.
package coroutine;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda {

    /** The arity and completion of Kotlin's own SuspendLambda have no use here. */
    protected SuspendLambda(int arity, Continuation completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
