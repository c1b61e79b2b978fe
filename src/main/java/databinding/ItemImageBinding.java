/*
 * Holds the three views of one image cell, and the outer layout is both a public field and the
 * getRoot result.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_image.
 */
public final class ItemImageBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView ivImage;
    public final AppCompatImageView ivDelete;

    // The trailing int is accepted from the caller and not kept.
    public ItemImageBinding(ConstraintLayout rootLayout, AppCompatImageView ivImage, AppCompatImageView ivDelete, int tag) {
        this.rootLayout = rootLayout;
        this.ivImage = ivImage;
        this.ivDelete = ivDelete;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object as the public rootLayout field, so callers may use either.
        return rootLayout;
    }
}
