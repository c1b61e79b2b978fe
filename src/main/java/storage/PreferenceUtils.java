package storage;

import android.content.Context;

import torch.AppPreferences;

/**
 * Opens the app's preferences; never returns null.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static AppPreferences getPreferences(Context context) {
        // A new wrapper on each call; all share the one preferences file.
        return new AppPreferences(context);
    }
}
