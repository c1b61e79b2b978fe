/*
 * Handles the edit-sound screen's clicks, with one behaviour per mode value fixed at construction.
 * The behaviours are the permission dialog's allow button (mode 0, as set up by
 * EditSoundCallback), back navigation, applying changes, and play/pause of the preview sound. Each
 * click reads the activity's current state, such as permissionDenied, soundModel and mediaPlayer,
 * rather than values captured when the listener was made.
 */
package app.ui.feedback;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;

import app.permission.PermissionCallbackLambda;
import androidx.core.content.ContextCompat;
import databinding.ActivityEditSoundBinding;
import permission.PermissionRequester;
import kotlin.ResultKt;

public final class EditSoundClickListener implements View.OnClickListener {

    /**
     * 0 is allow camera, 1 is back, 2 and 3 apply changes, and any other value toggles playback.
     */
    public final int mode;

    public final EditSoundActivity activity;

    public EditSoundClickListener(EditSoundActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        EditSoundActivity activity = this.activity;
        switch (i) {
            case 0:
                // With permissionDenied set, the app's settings page is opened instead of a new
                // request; otherwise CAMERA is requested and the result goes to
                // PermissionCallbackLambda.
                if (activity.permissionDenied) {
                    // Open this app's system settings page
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", activity.getPackageName(), null));
                    intent.addCategory("android.intent.category.DEFAULT");
                    // These three flags start the settings page in its own task, keep it off the
                    // back stack once left, and keep it out of recents.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    activity.startActivity(intent);
                } else {
                    String[] permissions = {"android.permission.CAMERA"};
                    PermissionRequester.request(activity, permissions,
                            new PermissionCallbackLambda(activity, 1, permissions));
                }
                return;
            case 1:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            // Modes 2 and 3 behave identically.
            case 2:
                activity.applyChanges();
                return;
            case 3:
                activity.applyChanges();
                return;
            default:
                // Playback is toggled only when a sound is chosen and a player exists; otherwise
                // the click does nothing.
                if (activity.soundModel != null) {
                    try {
                        MediaPlayer mediaPlayer = activity.mediaPlayer;
                        if (mediaPlayer != null) {
                            // The icon and label show the action the next tap will take: while
                            // playing, they switch to play and the player pauses; while paused,
                            // they switch to pause and playback starts.
                            if (mediaPlayer.isPlaying()) {
                                ((ActivityEditSoundBinding) activity.getBinding()).imgPlay
                                        .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_play));
                                ((ActivityEditSoundBinding) activity.getBinding()).tvPlay
                                        .setText(activity.getString(R.string.text_play_sound));
                                mediaPlayer.pause();
                            } else {
                                ((ActivityEditSoundBinding) activity.getBinding()).imgPlay
                                        .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_pause));
                                ((ActivityEditSoundBinding) activity.getBinding()).tvPlay
                                        .setText(activity.getString(R.string.text_pause));
                                mediaPlayer.start();
                            }
                        }
                    } catch (Throwable e) {
                        // Any throwable from the player or the views is caught here, so it does
                        // not leave onClick.
                        ResultKt.createFailure(e);
                    }
                }
                return;
        }
    }
}
