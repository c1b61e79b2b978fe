package feedback;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.lanvatro.findmyphonebyclap.ui.activity.RequestPermissionActivity;

import app.permission.PermissionCallbackLambda;

import permission.PermissionRequester;

/**
 * Clicks of the microphone screen: mode 0 is the continue button, 1 and 2 are the cancel and allow
 * texts of the dialog shown after a permanent denial.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {
    public final RequestPermissionActivity activity;
    public final int mode;

    public PermissionDialogClickListener(RequestPermissionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        RequestPermissionActivity activity = this.activity;
        // Any mode other than 0 and 1 acts as the allow text.
        switch (this.mode) {
            case 0:
                // PermissionCallbackLambda 4 acts on the status: go on, ask the system, or show
                // the dialog.
                String[] permissions = {Manifest.permission.RECORD_AUDIO};
                PermissionRequester.request(activity, permissions, new PermissionCallbackLambda(activity, 4, permissions));
                return;
            // Cancel only closes the dialog; the permission stays denied.
            case 1:
                dismissDialog();
                return;
            default:
                // The dialog closes before settings open, so it is not left showing on return.
                dismissDialog();
                // Only the app's settings page can grant a permanently denied permission; onResume
                // checks again on return.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    /**
     * The dialog field is null when no dialog has been built; then nothing happens.
     */
    private void dismissDialog() {
        Dialog dialog = this.activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
