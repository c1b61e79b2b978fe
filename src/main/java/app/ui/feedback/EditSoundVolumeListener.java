/*
 * Maps the volume slider onto the music stream of the activity's AudioManager on every value
 * change, whether or not the user made it.
 */
package app.ui.feedback;

import android.media.AudioManager;

import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;

import com.google.android.material.slider.Slider;

public final class EditSoundVolumeListener implements Slider.OnChangeListener {

    public final EditSoundActivity activity;

    public EditSoundVolumeListener(EditSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        setVolumeFromSlider(slider, value);
    }

    public final void setVolumeFromSlider(Object slider, float value) {
        AudioManager audioManager = this.activity.audioManager;
        if (audioManager != null) {
            // The slider value is a percentage of the music stream's maximum volume, rounded to the nearest step
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(value / 100 * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
        }
    }
}
