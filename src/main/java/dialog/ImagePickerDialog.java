/*
 * Shows a two-choice dialog and forwards the tap to the listener before closing itself.
 * onCreateView inflates the layout and wires both texts, and onDismiss records in dismissed that
 * the dialog is gone, which the opener can read along with shownByMe.
 */
package dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.lanvatro.findmyphonebyclap.R;

import listener.MenuListener;

/**
 * Asks where a feedback image comes from: the camera or the gallery. The opener sets the listener
 * and the shown flags.
 */
public final class ImagePickerDialog extends DialogFragment {
    /**
     * Must be set before either choice is tapped, because both click handlers call it without a
     * null check.
     */
    public MenuListener listener;
    public String tag = "ImagePickerDialog";
    public boolean dismissed;
    public boolean shownByMe;

    public ImagePickerDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image_picker, container, false);
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> {
            this.listener.onCameraSelected();
            dismiss();
        });
        view.findViewById(R.id.tv_gallery).setOnClickListener(v -> {
            this.listener.onGallerySelected();
            dismiss();
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Set on every dismissal, whether it came from a choice tap or from elsewhere.
        this.dismissed = true;
    }
}
