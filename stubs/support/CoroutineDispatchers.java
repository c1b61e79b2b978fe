// Stand-in (not a served class) for the invented holder of the background dispatcher.
package support;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineDispatchers {

    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
