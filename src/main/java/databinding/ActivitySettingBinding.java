/*
 * Keeps the views of the settings layout as fields: rows and radio buttons for the flash and
 * vibration choices, plus rows for feedback, language, more, privacy, rate and share. The
 * constructor only assigns, and getRoot returns the top-level layout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of activity_setting.
 */
public final class ActivitySettingBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout secondaryView;
    public final FrameLayout flAdPlaceholder;
    public final AppCompatImageView ivBack;
    /**
     * Each ll field is a LinearLayout row; the flash and vibration rows share a suffix with an rb
     * radio button below, for example llFlashSos and rbFlashSos.
     */
    public final LinearLayout llFeedback;
    public final LinearLayout llFlashDefault;
    public final LinearLayout llFlashDisco;
    public final LinearLayout llFlashSos;
    public final LinearLayout llLanguage;
    public final LinearLayout llMore;
    public final LinearLayout llPrivacy;
    public final LinearLayout llRate;
    public final LinearLayout llShare;
    public final LinearLayout llVibrationAverage;
    public final LinearLayout llVibrationFast;
    public final LinearLayout llVibrationSlow;
    /**
     * Nothing in this class links the radio buttons, so keeping just one of each group checked is
     * left to the code that uses them.
     */
    public final AppCompatRadioButton rbFlashDefault;
    public final AppCompatRadioButton rbFlashDisco;
    public final AppCompatRadioButton rbFlashSos;
    public final AppCompatRadioButton rbVibrationAverage;
    public final AppCompatRadioButton rbVibrationFast;
    public final AppCompatRadioButton rbVibrationSlow;
    public final ShimmerFrameLayout loadingView;
    /**
     * These four are held only as View, so only View methods apply to them without a cast.
     */
    public final View vFlash1;
    public final View vFlash2;
    public final View vVibration1;
    public final View vVibration2;

    /**
     * Takes twenty-seven arguments in field order; with twelve LinearLayouts and six radio buttons
     * in a row, a swapped argument still compiles, so callers must keep the order exactly.
     */
    public ActivitySettingBinding(ConstraintLayout rootView, ConstraintLayout secondaryView, FrameLayout flAdPlaceholder, AppCompatImageView ivBack,
                                  LinearLayout llFeedback, LinearLayout llFlashDefault, LinearLayout llFlashDisco, LinearLayout llFlashSos,
                                  LinearLayout llLanguage, LinearLayout llMore, LinearLayout llPrivacy, LinearLayout llRate, LinearLayout llShare,
                                  LinearLayout llVibrationAverage, LinearLayout llVibrationFast, LinearLayout llVibrationSlow,
                                  AppCompatRadioButton rbFlashDefault, AppCompatRadioButton rbFlashDisco, AppCompatRadioButton rbFlashSos,
                                  AppCompatRadioButton rbVibrationAverage, AppCompatRadioButton rbVibrationFast, AppCompatRadioButton rbVibrationSlow,
                                  ShimmerFrameLayout loadingView, View vFlash1, View vFlash2, View vVibration1, View vVibration2) {
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.flAdPlaceholder = flAdPlaceholder;
        this.ivBack = ivBack;
        this.llFeedback = llFeedback;
        this.llFlashDefault = llFlashDefault;
        this.llFlashDisco = llFlashDisco;
        this.llFlashSos = llFlashSos;
        this.llLanguage = llLanguage;
        this.llMore = llMore;
        this.llPrivacy = llPrivacy;
        this.llRate = llRate;
        this.llShare = llShare;
        this.llVibrationAverage = llVibrationAverage;
        this.llVibrationFast = llVibrationFast;
        this.llVibrationSlow = llVibrationSlow;
        this.rbFlashDefault = rbFlashDefault;
        this.rbFlashDisco = rbFlashDisco;
        this.rbFlashSos = rbFlashSos;
        this.rbVibrationAverage = rbVibrationAverage;
        this.rbVibrationFast = rbVibrationFast;
        this.rbVibrationSlow = rbVibrationSlow;
        this.loadingView = loadingView;
        this.vFlash1 = vFlash1;
        this.vFlash2 = vFlash2;
        this.vVibration1 = vVibration1;
        this.vVibration2 = vVibration2;
    }

    /**
     * Returns the stored root exactly as passed to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
