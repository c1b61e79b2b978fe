// Stand-in (not a served class) for the R8-merged holder of the main dispatcher.
package p9;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class o_2 {

    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
