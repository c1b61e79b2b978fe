package app.ui.feedback;

import android.media.AudioManager;

import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;

/**
 * Sets the media volume from a slider on the edit-sound screen.
 */
public final class EditSoundVolumeListener {

    public final EditSoundActivity activity;

    public EditSoundVolumeListener(EditSoundActivity activity) {
        this.activity = activity;
    }

    public final void setVolumeFromSlider(Object slider, float value) {
        AudioManager audioManager = this.activity.audioManager;
        if (audioManager != null) {
            // The slider value is a percentage of the music stream's maximum volume
            audioManager.setStreamVolume(3, (int) (value / 100 * audioManager.getStreamMaxVolume(3)), 0);
        }
    }
}
