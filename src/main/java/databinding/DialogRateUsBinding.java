/*
 * Holds the views of the rate-us dialog, whose root is a RelativeLayout rather than a
 * ConstraintLayout; each field is set once in the constructor.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_rate_us.
 */
public final class DialogRateUsBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final AppCompatEditText etFeedback;
    public final AppCompatImageView ivCloseRate;
    public final AppCompatRatingBar ratingBar;
    /**
     * tvNotNow and tvRate are plain TextViews, so they respond only through click listeners set on
     * them.
     */
    public final TextView tvNotNow;
    public final TextView tvRate;

    public DialogRateUsBinding(RelativeLayout rootView, AppCompatEditText etFeedback, AppCompatImageView ivCloseRate, AppCompatRatingBar ratingBar, TextView tvNotNow, TextView tvRate) {
        this.rootView = rootView;
        this.etFeedback = etFeedback;
        this.ivCloseRate = ivCloseRate;
        this.ratingBar = ratingBar;
        this.tvNotNow = tvNotNow;
        this.tvRate = tvRate;
    }

    /**
     * The return type is narrowed to RelativeLayout, so callers get the root without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
