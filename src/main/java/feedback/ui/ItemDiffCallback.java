/*
 * Diff callback shared by the list adapters, tagged by a type number that the comment below maps
 * to a list.
 */
package feedback.ui;

import recycler.DiffItemCallback;

public final class ItemDiffCallback extends DiffItemCallback {

    // 0: durations, 1: images, 2: languages
    public final int type;

    public ItemDiffCallback(int type) {
        this.type = type;
    }
}
