package result;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lanvatro.findmyphonebyclap.ui.activity.SettingActivity;

/**
 * Result of the language screen opened from settings: a new language recreates the settings
 * screen, and the flag tells the recreated screen the language changed.
 */
public final class SettingResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SettingActivity activity;

    public SettingResultCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Back or cancel leaves the screen as it is; only RESULT_OK recreates.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Written before recreate, so the new instance can read it.
            this.activity.getPreferences().putBoolean("is change language", true);
            this.activity.recreate();
        }
    }
}
