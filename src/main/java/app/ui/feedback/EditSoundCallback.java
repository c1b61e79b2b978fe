package app.ui.feedback;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.custom.SwitchButton;
import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;

import callback.SettingsListener;

/**
 * Asks for the camera permission through a dialog when the flash switch is turned on without it.
 */
public final class EditSoundCallback implements SettingsListener {

    public final EditSoundActivity activity;

    public EditSoundCallback(EditSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        EditSoundActivity activity = this.activity;
        // Nothing to ask when the switch goes off or the camera is already granted.
        if (!isChecked || ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Dialog dialog = activity.permissionDialog;
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_request_permission, (ViewGroup) null, false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent window, so only the layout's own background is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setContentView(dialogView);
        // Allow requests the permission (or opens settings once denied); cancel only closes.
        dialogView.findViewById(R.id.tv_allow).setOnClickListener(new EditSoundClickListener(activity, 0));
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissListener(dialog, 0));
        // Closing the dialog turns the switch back off while the permission is still missing.
        dialog.setOnDismissListener(new EditSoundDismissListener(activity));
        dialog.show();
    }
}
