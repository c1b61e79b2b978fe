/*
 * Holds the feedback layout's views; unlike the other bindings its root is a public field, root,
 * as well as being returned by getRoot.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_feedback.
 */
public final class FeedbackBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatButton btSubmit;
    public final AppCompatEditText edtFeedback;
    public final AppCompatImageView ivBack;
    /**
     * rv and rvIv are both RecyclerViews, so only their order in the constructor tells them apart.
     */
    public final RecyclerView rv;
    public final RecyclerView rvIv;
    public final View v;

    public FeedbackBinding(ConstraintLayout root, AppCompatButton btSubmit, AppCompatEditText edtFeedback, AppCompatImageView ivBack, RecyclerView rv, RecyclerView rvIv, View v) {
        this.root = root;
        this.btSubmit = btSubmit;
        this.edtFeedback = edtFeedback;
        this.ivBack = ivBack;
        this.rv = rv;
        this.rvIv = rvIv;
        this.v = v;
    }

    /**
     * Returns the same object as the public root field.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
