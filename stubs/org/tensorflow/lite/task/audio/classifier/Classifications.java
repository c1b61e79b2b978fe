// Stand-in for the TFLite Task Library's Classifications (tensorflow-lite-task-audio, not served).
package org.tensorflow.lite.task.audio.classifier;

import java.util.List;

import org.tensorflow.lite.support.label.Category;

/** The categories of one classification head. */
public final class Classifications {
    /**
     * Unlike the library class, this carries no head index or head name.
     */
    private final List<Category> categories;

    Classifications(List<Category> categories) {
        this.categories = categories;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
