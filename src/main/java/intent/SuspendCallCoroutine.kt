package intent

/**
 * Suspending wrapper that returns whatever resolver.q produces.
 */
suspend fun IntentHost.fetchDefault() =
    resolver.q()
