// Stand-in (not a served class) for the default-dispatcher type the code reads through l9.f0_2.
package q9;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {

    public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
}
