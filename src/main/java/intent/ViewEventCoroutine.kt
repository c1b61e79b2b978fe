package intent

import android.net.Uri
import android.view.InputEvent

/**
 * Suspending wrapper passing the uri and optional event to resolver.registerSource.
 */
suspend fun IntentHost.handleViewEvent(uri: Uri, event: InputEvent?) =
    resolver.registerSource(uri, event)
