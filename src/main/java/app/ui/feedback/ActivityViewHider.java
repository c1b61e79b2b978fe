/*
 * Reacts to ad load outcomes by hiding views in one of five screens' bindings. The constructor
 * fixes the screen by an int and keeps the activity. onAdLoaded then hides that screen's loading
 * view, and onAdFailed hides its secondary view. Nothing else is cached, so each callback reads
 * the binding afresh when it runs.
 */
package app.ui.feedback;

import android.view.View;

import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.GuideActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SelectLanguageActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SettingActivity;

import base.BaseBindingActivity;
import databinding.ActivityEditSoundBinding;
import databinding.ActivityMainBinding;
import databinding.ActivitySelectLanguageBinding;
import databinding.ActivitySettingBinding;
import databinding.GuideBinding;
import listener.LoadStateListener;

public final class ActivityViewHider implements LoadStateListener {

    /**
     * Selects the screen: 0 is edit sound, 1 is guide, 2 is main, 3 is language selection, and any
     * other value is the settings screen.
     */
    public final int kind;

    public final BaseBindingActivity activity;

    /**
     * Precondition: the activity must be of the class that kind selects, since each case casts it
     * directly; a mismatch throws ClassCastException when a callback fires.
     */
    public ActivityViewHider(BaseBindingActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Hides the loading indicator once the ad arrives, using View.GONE so the space it took is
     * freed in the layout.
     */
    public final void onAdLoaded() {
        int i = this.kind;
        BaseBindingActivity activity = this.activity;
        switch (i) {
            case 0:
                ((ActivityEditSoundBinding) ((EditSoundActivity) activity).getBinding()).loadingView
                        .setVisibility(View.GONE);
                return;
            case 1:
                ((GuideBinding) ((GuideActivity) activity).getBinding()).loadingView
                        .setVisibility(View.GONE);
                return;
            case 2:
                ((ActivityMainBinding) ((MainActivity) activity).getBinding()).loadingView
                        .setVisibility(View.GONE);
                return;
            // The language screen has a second view, loadingOverlay, which is hidden in the same
            // call.
            case 3: {
                SelectLanguageActivity languageActivity = (SelectLanguageActivity) activity;
                ((ActivitySelectLanguageBinding) languageActivity.getBinding()).loadingView
                        .setVisibility(View.GONE);
                ((ActivitySelectLanguageBinding) languageActivity.getBinding()).loadingOverlay
                        .setVisibility(View.GONE);
                return;
            }
            // Every kind outside 0 to 3, negative values included, lands here and treats the
            // activity as the settings screen.
            default:
                ((ActivitySettingBinding) ((SettingActivity) activity).getBinding()).loadingView
                        .setVisibility(View.GONE);
                return;
        }
    }

    /**
     * The kind-to-activity mapping is the same as in onAdLoaded.
     */
    public final void onAdFailed() {
        // Only secondaryView is hidden here; the loading view keeps whatever visibility it had.
        int i = this.kind;
        BaseBindingActivity activity = this.activity;
        switch (i) {
            case 0:
                ((ActivityEditSoundBinding) ((EditSoundActivity) activity).getBinding()).secondaryView
                        .setVisibility(View.GONE);
                return;
            case 1:
                ((GuideBinding) ((GuideActivity) activity).getBinding()).secondaryView
                        .setVisibility(View.GONE);
                return;
            case 2:
                ((ActivityMainBinding) ((MainActivity) activity).getBinding()).secondaryView
                        .setVisibility(View.GONE);
                return;
            case 3:
                ((ActivitySelectLanguageBinding) ((SelectLanguageActivity) activity).getBinding()).secondaryView
                        .setVisibility(View.GONE);
                return;
            default:
                ((ActivitySettingBinding) ((SettingActivity) activity).getBinding()).secondaryView
                        .setVisibility(View.GONE);
                return;
        }
    }
}
