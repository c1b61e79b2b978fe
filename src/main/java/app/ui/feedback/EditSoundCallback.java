package app.ui.feedback;

import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;

import callback.SettingsListener;

/**
 * Holds the edit-sound activity for settings callbacks and adds no behaviour of its own.
 */
public final class EditSoundCallback implements SettingsListener {

    public final EditSoundActivity activity;

    public EditSoundCallback(EditSoundActivity activity) {
        this.activity = activity;
    }
}
