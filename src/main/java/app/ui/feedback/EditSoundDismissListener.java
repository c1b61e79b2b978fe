package app.ui.feedback;

import android.content.DialogInterface;

import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;

import databinding.ActivityEditSoundBinding;

/**
 * When a dialog on the edit-sound screen closes, this keeps the flash switch in line with the
 * camera permission.
 */
public final class EditSoundDismissListener implements DialogInterface.OnDismissListener {

    public final EditSoundActivity activity;

    public EditSoundDismissListener(EditSoundActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        EditSoundActivity activity = this.activity;
        // Turn the switch back off while the camera permission is still missing
        if (com.bumptech.glide.d_2.a(activity, "android.permission.CAMERA") != 0) {
            ((ActivityEditSoundBinding) activity.getBinding()).swFlash.setChecked(false);
        }
    }
}
