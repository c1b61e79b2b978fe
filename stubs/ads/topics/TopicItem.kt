// Stand-in (not served; the androidx ads-adservices library is not on the classpath) for one topic
// of a TopicsResult.
package ads.topics

class TopicItem(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)
