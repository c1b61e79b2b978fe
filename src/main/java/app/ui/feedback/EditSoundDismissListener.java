/*
 * Keeps the flash switch in step with the camera permission after the permission dialog closes,
 * whichever way it was closed. EditSoundCallback installs it on that dialog.
 */
package app.ui.feedback;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;

import databinding.ActivityEditSoundBinding;
import androidx.core.content.ContextCompat;

public final class EditSoundDismissListener implements DialogInterface.OnDismissListener {

    public final EditSoundActivity activity;

    public EditSoundDismissListener(EditSoundActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The permission is checked at dismiss time, so if it was granted before the dialog
        // closed, the switch stays on.
        EditSoundActivity activity = this.activity;
        // Turn the switch back off while the camera permission is still missing
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            ((ActivityEditSoundBinding) activity.getBinding()).swFlash.setChecked(false);
        }
    }
}
