/*
 * Handles the main screen's clicks by mode: 0 opens settings for a result, 1 opens the guide, and
 * any other value deals with the microphone permission. Which path the permission click takes
 * depends on the activity's isDialogShowing flag at click time.
 */
package app.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanvatro.findmyphonebyclap.ui.activity.GuideActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SettingActivity;

import app.permission.PermissionCallbackLambda;
import permission.PermissionRequester;

public final class MainClickListener implements View.OnClickListener {

    public final int mode;

    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        MainActivity activity = this.activity;
        switch (i) {
            case 0: {
                Intent intent = new Intent(activity, SettingActivity.class);
                // settingsLauncher delivers the settings screen's result back to MainActivity,
                // unlike the plain start of the guide below.
                activity.settingsLauncher.launch(intent);
                return;
            }
            case 1:
                activity.startActivity(new Intent(activity, GuideActivity.class));
                return;
            default:
                // While isDialogShowing is true, the app's settings page is opened with the same
                // three flags as on the edit-sound screen; otherwise RECORD_AUDIO is requested and
                // the outcome goes to PermissionCallbackLambda.
                if (activity.isDialogShowing) {
                    // Open this app's system settings page
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", activity.getPackageName(), null));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    activity.startActivity(intent);
                } else {
                    // The same array is handed to both the request and the callback.
                    String[] permissions = {"android.permission.RECORD_AUDIO"};
                    PermissionRequester.request(activity, permissions,
                            new PermissionCallbackLambda(activity, 3, permissions));
                }
                return;
        }
    }
}
