/*
 * Produces asynchronous Handlers, whose messages are not held back by the Looper's synchronization
 * barriers. On first access the object builds one for the main Looper and wraps it in a
 * MainHandlerContext, keeping neither and ignoring any failure.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandler {
    /**
     * Choreographer utama
     */
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // dispatcher yang dibuat di sini tidak disimpan
        runCatching {
            MainHandlerContext(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    /**
     * untuk membuat handler asinkron.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // API 28 and later use the static createAsync. Older levels look up the (Looper, Callback,
        // Boolean) constructor by reflection with async set to true, and return a plain,
        // non-asynchronous Handler if that constructor is absent.
        val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                // call the public Handler constructor
                return Handler(looper)
            }
            constructor.newInstance(
                looper,
                null,
                true
            ) as Handler
        }

        return handler
    }
}
