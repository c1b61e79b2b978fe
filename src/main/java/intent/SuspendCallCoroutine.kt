package intent

/**
 * Suspending wrapper that returns whatever resolver.getMeasurementApiStatus produces.
 */
suspend fun IntentHost.fetchDefault() =
    resolver.getMeasurementApiStatus()
