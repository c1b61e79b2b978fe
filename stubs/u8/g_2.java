// Stand-in (not a served class) for the R8-merged Result helper: the exception of a boxed
// kotlin.Result failure, or null for a success value.
package u8;

import kotlin.Result;

public final class g_2 {

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
