package views;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;

import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;

import databinding.ActivityEditSoundBinding;

/**
 * Frame listener of the looping iv_playing animation: the animation shows only while the preview
 * sound plays.
 */
public final class SoundListObserver implements ValueAnimator.AnimatorUpdateListener {
    public final EditSoundActivity activity;
    public final int kind;

    public SoundListObserver(EditSoundActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Read on every frame; mediaPlayer is null until the player exists.
        MediaPlayer mediaPlayer = this.activity.mediaPlayer;
        boolean playing = mediaPlayer != null && mediaPlayer.isPlaying();
        // Hidden by alpha, not visibility: an invisible LottieAnimationView pauses its animation,
        // and this listener would then get no frame to show it again.
        ((ActivityEditSoundBinding) this.activity.getBinding()).ivPlaying.setAlpha(playing ? 1f : 0f);
    }
}
