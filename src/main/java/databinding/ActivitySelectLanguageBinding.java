/*
 * Gathers the views of the language-choice layout into fields; the constructor stores them and
 * getRoot returns the top-level layout.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of activity_select_language.
 */
public final class ActivitySelectLanguageBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout secondaryView;
    /**
     * loadingOverlay and secondaryView are both ConstraintLayouts, told apart only by their place
     * in the constructor, so swapping those two arguments would still compile.
     */
    public final ConstraintLayout loadingOverlay;
    public final FrameLayout flAdPlaceholderLanguage;
    public final AppCompatImageView ivOk;
    public final RecyclerView rv;
    public final ShimmerFrameLayout loadingView;

    /**
     * Arguments are stored as given, with no null check.
     */
    public ActivitySelectLanguageBinding(ConstraintLayout rootView, ConstraintLayout secondaryView, ConstraintLayout loadingOverlay, FrameLayout flAdPlaceholderLanguage, AppCompatImageView ivOk, RecyclerView rv, ShimmerFrameLayout loadingView) {
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.loadingOverlay = loadingOverlay;
        this.flAdPlaceholderLanguage = flAdPlaceholderLanguage;
        this.ivOk = ivOk;
        this.rv = rv;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
