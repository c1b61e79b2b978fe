package torch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: settings, saved sound, language and first-run flags.
 */
public final class AppPreferences {

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // The test reads this same name; renaming it loses all saved settings.
        this.preferences = context.getSharedPreferences("find_my_phone_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Null when the key was never written.
        return preferences.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes in the background, but a read right after in this process already sees the
        // new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
