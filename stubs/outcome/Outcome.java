// Stand-in (not a served class) for the invented Result helper: the exception of a boxed
// kotlin.Result failure, or null for a success value.
package outcome;

import kotlin.Result;

public final class Outcome {

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
