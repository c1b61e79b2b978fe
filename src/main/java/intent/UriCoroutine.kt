package intent

import android.net.Uri

/**
 * Suspending wrapper passing a possibly null uri to resolver.registerTrigger.
 */
suspend fun IntentHost.handleUri(uri: Uri?) =
    resolver.registerTrigger(uri)
