package ui

import topics.TopicsRequest

/**
 * Suspending wrapper handing the request to resolver.getTopics.
 */
suspend fun UiHost.forward(request: TopicsRequest) =
    resolver.getTopics(request)
