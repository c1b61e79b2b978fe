/*
 * Sends guide-screen clicks to the activity's back dispatcher; both mode branches are identical,
 * so every instance behaves the same.
 */
package app.ui.feedback;

import android.view.View;

import com.lanvatro.findmyphonebyclap.ui.activity.GuideActivity;

public final class GuideClickListener implements View.OnClickListener {

    public final int mode;

    public final GuideActivity activity;

    public GuideClickListener(GuideActivity guideActivity, int i) {
        this.mode = i;
        this.activity = guideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        GuideActivity activity = this.activity;
        switch (i) {
            case 0:
                // Going through OnBackPressedDispatcher lets registered back callbacks run before
                // the activity falls back to finishing.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
