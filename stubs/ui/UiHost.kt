// Stand-in (library internal, not served) for the holder of the topics source that ui.forward calls.
package ui

import ads.topics.TopicsManager

interface UiHost {
    val resolver: TopicsManager
}
