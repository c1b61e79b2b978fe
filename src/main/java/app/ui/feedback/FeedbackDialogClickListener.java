/*
 * Closes the feedback bottom sheet and then finishes the activity; both branches are identical, so
 * the mode has no effect on the outcome.
 */
package app.ui.feedback;

import android.view.View;

import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FeedbackDialogClickListener implements View.OnClickListener {

    public final int mode;

    public final BottomSheetDialog dialog;

    public final FeedbackActivity activity;

    public FeedbackDialogClickListener(BottomSheetDialog feedbackDialog, FeedbackActivity feedbackActivity, int i) {
        this.mode = i;
        this.dialog = feedbackDialog;
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        FeedbackActivity activity = this.activity;
        BottomSheetDialog feedbackDialog = this.dialog;
        switch (i) {
            case 0:
                // Dismissing before finish keeps the dialog's window from outliving the activity,
                // which Android reports as a leaked window.
                feedbackDialog.dismiss();
                activity.finish();
                return;
            default:
                feedbackDialog.dismiss();
                activity.finish();
                return;
        }
    }
}
