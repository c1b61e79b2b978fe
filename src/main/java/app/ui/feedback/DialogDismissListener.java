/*
 * Dismisses the dialog it was built with when the view is clicked. The index changes only the
 * parameter name reported by the Kotlin null check, and every branch dismisses.
 */
package app.ui.feedback;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {

    public final int index;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Dialog dialog = this.dialog;
        // Indexes 0 and 1 report the name $dialog, and 2 or any other value reports $rateUsDialog.
        // The settings listener passes 2 for the close icon and 3 for the not-now text.
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(dialog, "$rateUsDialog");
                dialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "$rateUsDialog");
                dialog.dismiss();
                return;
            }
        }
    }
}
