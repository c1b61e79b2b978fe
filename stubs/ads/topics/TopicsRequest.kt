// Stand-in (not served; the androidx ads-adservices library is not on the classpath) for the topics
// request that ads.topics.TopicsSource reads the SDK name from.
package ads.topics

class TopicsRequest(val adsSdkName: String)
