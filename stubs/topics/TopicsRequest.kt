// Stand-in (library internal, not served): the second name the code gives the topics request.
package topics

typealias TopicsRequest = ads.topics.TopicsRequest
