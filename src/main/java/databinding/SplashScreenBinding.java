/*
 * Holds the splash screen's logo image, Lottie animation view and content text under a FrameLayout
 * root. The constructor only stores the views, and getRoot returns the root with its FrameLayout
 * type, so callers need no cast.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of activity_splash_screen.
 */
public final class SplashScreenBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final AppCompatImageView ivLogSplash;
    /**
     * Kept as a LottieAnimationView, so callers can drive its animation directly.
     */
    public final LottieAnimationView lavRecover;
    public final TextView tvContentSplash;

    public SplashScreenBinding(FrameLayout rootView, AppCompatImageView ivLogSplash, LottieAnimationView lavRecover, TextView tvContentSplash) {
        this.rootView = rootView;
        this.ivLogSplash = ivLogSplash;
        this.lavRecover = lavRecover;
        this.tvContentSplash = tvContentSplash;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
