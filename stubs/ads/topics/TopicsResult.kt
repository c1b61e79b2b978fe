// Stand-in (not served; the androidx ads-adservices library is not on the classpath) for the topics
// result that ads.topics.TopicsSource builds.
package ads.topics

class TopicsResult(val topics: List<TopicItem>)
