// Stand-in (not a served class) for the invented holder of the main dispatcher.
package coroutine;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineContexts {

    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
}
