// Stand-in (not served; the androidx ads-adservices library is not on the classpath) for its
// TopicsManager: the topics call that ads.topics.TopicsSource implements.
package ads.topics

abstract class TopicsManager {

    abstract suspend fun getTopics(request: TopicsRequest): TopicsResult
}
