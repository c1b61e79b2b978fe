package ui

import topics.TopicsRequest

/**
 * Suspending wrapper handing the request to resolver.v.
 */
suspend fun UiHost.forward(request: TopicsRequest) =
    resolver.v(request)
