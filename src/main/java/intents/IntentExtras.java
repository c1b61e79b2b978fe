package intents;

import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.lanvatro.findmyphonebyclap.model.SoundModel;

/**
 * Typed read of the sound handed to the edit screen.
 */
public final class IntentExtras {

    private IntentExtras() {
    }

    public static SoundModel getSoundModel(Intent intent) {
        // Null when the extra is missing or holds another type; the key must match the one the
        // opener put.
        return IntentCompat.getParcelableExtra(intent, "extra sound model", SoundModel.class);
    }
}
