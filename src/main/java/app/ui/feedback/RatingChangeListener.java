/*
 * Stores each new rating bar value in the settings activity's ratio field and overwrites any
 * earlier value.
 */
package app.ui.feedback;

import android.widget.RatingBar;

import com.lanvatro.findmyphonebyclap.ui.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final SettingActivity activity;

    public RatingChangeListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        SettingActivity settingActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        // fromUser is not checked, so ratings set in code are stored the same way as ratings set
        // by touch.
        settingActivity.ratio = rating;
    }
}
