/*
 * Turns the callback-based platform TopicsManager into a suspend call. A TopicsRequest is
 * converted by the overridable buildRequest, the platform call is awaited in a cancellable
 * coroutine, and each returned topic is copied into a TopicItem inside a TopicsResult.
 */
package ads.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.outcome.ContinuationReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsSource(
    val mTopicsManager: TopicsManager,
) : ads.topics.TopicsManager() {
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    override suspend fun getTopics(request: TopicsRequest): TopicsResult = fetchTopics(request)

    suspend fun fetchTopics(request: TopicsRequest): TopicsResult {
        val getTopicRequest: GetTopicsRequest = buildRequest(request)

        val response: GetTopicsResponse =
            suspendCancellableCoroutine {
                mTopicsManager.getTopics(
                    /* request = */ getTopicRequest,
                    /* executor = */ Runnable::run,
                    /* outcomeReceiver = */ ContinuationReceiver(it),
                )
            }
        val topics: List<TopicItem> =
            response.topics.map {
                val taxonomyVersion = it.taxonomyVersion
                val modelVersion = it.modelVersion
                val topicId = it.topicId
                TopicItem(topicId, taxonomyVersion, modelVersion)
            }
        return TopicsResult(topics)
    }
}
