package callback;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.lanvatro.findmyphonebyclap.ui.activity.SettingActivity;

/**
 * Back on the settings screen: closes it, with RESULT_OK when the language was changed so the
 * main screen recreates itself.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final SettingActivity activity;

    public BackPressedCallback(SettingActivity activity) {
        // true means the callback is enabled from the start and replaces the default back
        // handling.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // Without the flag the result is left as it was, RESULT_CANCELED unless set elsewhere.
        if (this.activity.languageChanged) {
            this.activity.setResult(Activity.RESULT_OK);
        }
        this.activity.finish();
    }
}
