package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_duration and item_reason, which share one shape.
 */
public final class ItemTextBinding implements ViewBinding {

    /**
     * Both layouts using this class need a ConstraintLayout root holding one AppCompatTextView.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView textView;

    // The trailing int is accepted from the caller and not kept.
    public ItemTextBinding(ConstraintLayout rootView, AppCompatTextView textView, int tag) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
