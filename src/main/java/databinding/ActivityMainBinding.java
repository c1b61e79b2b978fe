/*
 * Finds the main layout's views once and keeps them as fields. inflate builds the layout with no
 * parent, then looks up each required child in a fixed order; the first absent one stops the
 * search and names itself in the thrown NullPointerException. So a binding is only built when all
 * nine children are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvatro.findmyphonebyclap.R;

/**
 * Views of activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * Private; callers reach the root through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Holds the view found under cl_contain_ad; the field name and the layout id differ.
     */
    public final ConstraintLayout secondaryView;
    public final FrameLayout flAdPlaceholder;
    public final AppCompatImageView ivGuide;
    public final AppCompatImageView ivSetting;
    public final LottieAnimationView lavRing;
    public final LottieAnimationView lavStart;
    public final RecyclerView rv;
    /**
     * Holds the view found under sfl_loading.
     */
    public final ShimmerFrameLayout loadingView;
    public final AppCompatTextView tvTapToPlay;

    /**
     * Private, so inflate is the only way to get an instance, and every field it fills has already
     * been checked for null.
     */
    private ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout secondaryView, FrameLayout flAdPlaceholder, AppCompatImageView ivGuide, AppCompatImageView ivSetting, LottieAnimationView lavRing, LottieAnimationView lavStart, RecyclerView rv, ShimmerFrameLayout loadingView, AppCompatTextView tvTapToPlay) {
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.flAdPlaceholder = flAdPlaceholder;
        this.ivGuide = ivGuide;
        this.ivSetting = ivSetting;
        this.lavRing = lavRing;
        this.lavStart = lavStart;
        this.rv = rv;
        this.loadingView = loadingView;
        this.tvTapToPlay = tvTapToPlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view unattached; the caller decides
        // where it goes.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // id is set before each lookup, so a missing view is reported by its own name.
        int id = R.id.cl_contain_ad;
        // findChildViewById searches below the root for the id and returns null when no such view
        // exists.
        ConstraintLayout clContainAd = ViewBindings.findChildViewById(view, id);
        if (clContainAd != null) {
            id = R.id.fl_ad_placeholder;
            FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(view, id);
            if (flAdPlaceholder != null) {
                id = R.id.iv_guide;
                AppCompatImageView ivGuide = ViewBindings.findChildViewById(view, id);
                if (ivGuide != null) {
                    id = R.id.iv_setting;
                    AppCompatImageView ivSetting = ViewBindings.findChildViewById(view, id);
                    if (ivSetting != null) {
                        id = R.id.lav_ring;
                        LottieAnimationView lavRing = ViewBindings.findChildViewById(view, id);
                        if (lavRing != null) {
                            id = R.id.lav_start;
                            LottieAnimationView lavStart = ViewBindings.findChildViewById(view, id);
                            if (lavStart != null) {
                                id = R.id.rv;
                                RecyclerView rv = ViewBindings.findChildViewById(view, id);
                                if (rv != null) {
                                    id = R.id.sfl_loading;
                                    ShimmerFrameLayout sflLoading = ViewBindings.findChildViewById(view, id);
                                    if (sflLoading != null) {
                                        id = R.id.tv_tap_to_play;
                                        AppCompatTextView tvTapToPlay = ViewBindings.findChildViewById(view, id);
                                        if (tvTapToPlay != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top element must be one or this line throws
                                            // ClassCastException.
                                            return new ActivityMainBinding((ConstraintLayout) view, clContainAd, flAdPlaceholder, ivGuide, ivSetting, lavRing, lavStart, rv, sflLoading, tvTapToPlay);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null: id then holds that view's id, for example
        // lav_ring's when the guide and setting icons were found but the ring was not, and
        // getResourceName turns it into the full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
