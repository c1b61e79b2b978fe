package activity;

import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.lanvatro.findmyphonebyclap.model.SoundModel;

/**
 * Typed read of the sound the edit screen sends back.
 */
public final class ParcelCompat {

    private ParcelCompat() {
    }

    /**
     * Returns null when the intent has no SoundModel under this key.
     */
    public static SoundModel getSoundModelExtra(Intent intent) {
        return IntentCompat.getParcelableExtra(intent, "extra back sound model", SoundModel.class);
    }
}
