/*
 * Holds the views of the guide screen so callers reach them as typed fields instead of looking
 * each one up. The constructor only stores the six views it is given, and getRoot hands back the
 * outer layout that the screen shows.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of activity_guide.
 */
public final class GuideBinding implements ViewBinding {

    /**
     * Private, and reached only through getRoot, while every other view here is a public field.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout secondaryView;
    public final FrameLayout flAdPlaceholder;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivCheck;
    public final ShimmerFrameLayout loadingView;

    public GuideBinding(ConstraintLayout rootView, ConstraintLayout secondaryView, FrameLayout flAdPlaceholder, AppCompatImageView ivBack, AppCompatImageView ivCheck, ShimmerFrameLayout loadingView) {
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.flAdPlaceholder = flAdPlaceholder;
        this.ivBack = ivBack;
        this.ivCheck = ivCheck;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
