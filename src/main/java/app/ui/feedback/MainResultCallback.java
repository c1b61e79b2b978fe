/*
 * Receives activity results for the main screen by mode: 0 takes a chosen SoundModel from the
 * returned intent into selectedSoundLiveData, and any other mode recreates the activity. Both act
 * only on RESULT_OK, so a cancelled return changes nothing.
 */
package app.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.lanvatro.findmyphonebyclap.model.SoundModel;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;

import activity.ParcelCompat;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class MainResultCallback implements ActivityResultCallback<ActivityResult> {

    public final int mode;

    public final MainActivity activity;

    public MainResultCallback(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = this.mode;
        MainActivity activity = this.activity;
        switch (i) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    int sdk = Build.VERSION.SDK_INT;
                    SoundModel model = null;
                    Intent data = result.getData();
                    // From API 33 the read goes through ParcelCompat; below that, the one-argument
                    // getParcelableExtra, deprecated at 33, is used.
                    if (sdk >= 33) {
                        if (data != null) {
                            model = (SoundModel) ParcelCompat.getSoundModelExtra(data);
                        }
                    } else if (data != null) {
                        model = (SoundModel) data.getParcelableExtra("extra back sound model");
                    }
                    // A missing intent or extra leaves model null and the current selection
                    // unchanged.
                    if (model != null) {
                        activity.selectedSoundLiveData.setValue(model);
                    }
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // recreate destroys and rebuilds the activity, so its views and state are set
                    // up again from scratch.
                    activity.recreate();
                }
                return;
            }
        }
    }
}
