package intent

import android.net.Uri

/**
 * Suspending wrapper passing a possibly null uri to resolver.M.
 */
suspend fun IntentHost.handleUri(uri: Uri?) =
    resolver.M(uri)
