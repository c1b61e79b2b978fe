// Stand-in (library internal, not served) for the coroutine context built on a Handler: it holds the
// kotlinx-coroutines-android dispatcher for that handler.
package app.threading

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class MainHandlerContext(handler: Handler) {
    val dispatcher: HandlerDispatcher = handler.asCoroutineDispatcher()
}
