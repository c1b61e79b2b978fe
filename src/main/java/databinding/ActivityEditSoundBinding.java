/*
 * Keeps one reference to each view of the edit-sound layout, so the screen reads views as fields
 * instead of looking them up by id. The constructor only stores what it is given, and getRoot
 * hands back the top-level layout, which is the view BaseBindingActivity passes to setContentView.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.lanvatro.findmyphonebyclap.custom.SwitchButton;

/**
 * Views of activity_edit_sound.
 */
public final class ActivityEditSoundBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, as the ViewBinding interface expects.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton btSave;
    public final ConstraintLayout clPlayPause;
    public final MaterialCardView secondaryView;
    public final FrameLayout flAdPlaceholder;
    public final AppCompatImageView iv;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView imgPlay;
    public final LottieAnimationView ivPlaying;
    public final RecyclerView rv;
    public final ShimmerFrameLayout loadingView;
    /**
     * A Material Slider, so the chosen volume is read from its float value, not from a click.
     */
    public final Slider slVolume;
    /**
     * These three are SwitchButtons: the screen hears on/off changes through
     * setOnCheckedChangeListener, and setChecked called before the first layout jumps straight to
     * the new look without sliding.
     */
    public final SwitchButton swFlash;
    public final SwitchButton swSound;
    public final SwitchButton swVibration;
    public final AppCompatTextView tv;
    public final AppCompatTextView tvPlay;
    public final AppCompatTextView tvSave;
    public final View vFlash;
    public final View soundView;
    public final View vVibration;

    /**
     * Arguments are stored in field order with no null check, so a null passed in stays in its
     * final field and fails only when that view is used.
     */
    public ActivityEditSoundBinding(ConstraintLayout rootView, AppCompatButton btSave, ConstraintLayout clPlayPause, MaterialCardView secondaryView,
                                    FrameLayout flAdPlaceholder, AppCompatImageView iv, AppCompatImageView ivBack, AppCompatImageView imgPlay,
                                    LottieAnimationView ivPlaying, RecyclerView rv, ShimmerFrameLayout loadingView, Slider slVolume,
                                    SwitchButton swFlash, SwitchButton swSound, SwitchButton swVibration,
                                    AppCompatTextView tv, AppCompatTextView tvPlay, AppCompatTextView tvSave,
                                    View vFlash, View soundView, View vVibration) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.clPlayPause = clPlayPause;
        this.secondaryView = secondaryView;
        this.flAdPlaceholder = flAdPlaceholder;
        this.iv = iv;
        this.ivBack = ivBack;
        this.imgPlay = imgPlay;
        this.ivPlaying = ivPlaying;
        this.rv = rv;
        this.loadingView = loadingView;
        this.slVolume = slVolume;
        this.swFlash = swFlash;
        this.swSound = swSound;
        this.swVibration = swVibration;
        this.tv = tv;
        this.tvPlay = tvPlay;
        this.tvSave = tvSave;
        this.vFlash = vFlash;
        this.soundView = soundView;
        this.vVibration = vVibration;
    }

    /**
     * Returns the same root object given to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
