/*
 * One click listener serves the whole settings screen, and its fixed index chooses the action. The
 * actions are: open language selection, set a vibration or flash mode, open feedback, build and
 * show the rate dialog, share the app, open a web page or the store listing, or go back. Every
 * action runs against the stored activity. Indexes 1–3 and 7–9 give vibration modes 0–2. Indexes
 * 4–6, 16, 17 and the default give flash modes 0–2, so several views can set the same value.
 */
package app.ui.feedback;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SelectLanguageActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class SettingClickListener implements View.OnClickListener {

    /**
     * Fixed per view at construction. Any value from 18 up, or any negative value, falls to the
     * default branch and sets flash mode 2.
     */
    public final int index;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int index) {
        this.index = index;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SettingActivity activity = this.activity;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, SelectLanguageActivity.class);
                // The false extra tells the language screen that this is not the first language
                // choice. The launch goes through the activity's registered launcher, so the
                // activity receives the result.
                intent.putExtra("is first change language", false);
                activity.activityResultLauncherLanguage.launch(intent);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cases 1, 2 and 3 pass vibration modes 0, 1 and 2 in order.
                activity.setVibrationMode(0);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setVibrationMode(1);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setVibrationMode(2);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setFlashMode(0);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setFlashMode(1);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setFlashMode(2);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Gives the same mode as case 1, so a second group of views drives the same
                // vibration values.
                activity.setVibrationMode(0);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setVibrationMode(1);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setVibrationMode(2);
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens the feedback screen on top of settings, and the settings activity stays on
                // the back stack.
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Resets the stored rating before the dialog opens, so a rating from an earlier
                // dialog does not carry over. RatingChangeListener updates it as the user rates.
                activity.ratio = 0.0f;
                // Inflated with no parent, so the root stays detached until it becomes the
                // dialog's content view below.
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_rate_us, null, false);
                // id of the view being looked up, reported if it is missing
                int missingId = R.id.et;
                // Each required child is looked up in turn, and missingId is moved forward just
                // before each lookup. The first null therefore leaves missingId naming that view.
                // For example, if the rating bar is absent, missingId is R.id.ratingBar when
                // control reaches the throw. The lav, tv_1 and tv_2 views are checked for presence
                // but not kept.
                AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(inflate, R.id.et);
                if (appCompatEditText != null) {
                    missingId = R.id.iv_close_rate;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, R.id.iv_close_rate);
                    if (appCompatImageView != null) {
                        missingId = R.id.lav;
                        if (ViewBindings.findChildViewById(inflate, R.id.lav) != null) {
                            missingId = R.id.ratingBar;
                            AppCompatRatingBar appCompatRatingBar = ViewBindings.findChildViewById(inflate, R.id.ratingBar);
                            if (appCompatRatingBar != null) {
                                missingId = R.id.tv_1;
                                if (ViewBindings.findChildViewById(inflate, R.id.tv_1) != null) {
                                    missingId = R.id.tv_2;
                                    if (ViewBindings.findChildViewById(inflate, R.id.tv_2) != null) {
                                        missingId = R.id.tv_not_now;
                                        TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_not_now);
                                        if (textView != null) {
                                            missingId = R.id.tv_rate;
                                            TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tv_rate);
                                            if (textView2 != null) {
                                                // The binding groups the root with the views kept
                                                // above and is handed to the rate button's listener.
                                                databinding.DialogRateUsBinding binding = new databinding.DialogRateUsBinding((RelativeLayout) inflate, appCompatEditText, appCompatImageView, appCompatRatingBar, textView, textView2);
                                                Dialog dialog = new Dialog(activity, R.style.WideDialog);
                                                Window window = dialog.getWindow();
                                                // The window's background is made transparent, so
                                                // the layout's own drawing shows instead of the
                                                // default dialog background.
                                                if (window != null) {
                                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                                }
                                                dialog.setContentView((RelativeLayout) inflate);
                                                // Not cancelable, so back presses and outside taps
                                                // leave it open. It closes only through the click
                                                // handlers set below.
                                                dialog.setCancelable(false);
                                                appCompatRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(activity));
                                                // The close icon and the not-now text both only
                                                // dismiss. Indexes 2 and 3 differ only in the
                                                // null-check name.
                                                appCompatImageView.setOnClickListener(new DialogDismissListener(dialog, 2));
                                                textView.setOnClickListener(new DialogDismissListener(dialog, 3));
                                                textView2.setOnClickListener(new feedback.ui.SettingsClickListener(activity, dialog, binding, 1));
                                                dialog.show();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup above returned null. The message carries the resource
                // name of the first missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 12: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any exception while building or starting the share chooser is caught and
                // ignored, so the click then has no visible effect.
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.text_share_app_title));
                    String string = activity.getString(R.string.text_recommend);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The shared text is the recommendation string followed by a store listing
                    // link built from this app's package name, then two line breaks.
                    shareIntent.putExtra("android.intent.extra.TEXT", string + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n");
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.text_choose_tools_share_app)));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 13: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri uri = Uri.parse("https://info.example/app/");
                // The page opens in whatever app handles a VIEW intent for that URI.
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Intent storeIntent = new Intent("android.intent.action.VIEW");
                    storeIntent.setData(Uri.parse("https://play.google.com/store/search?q=pub:ExampleStudio"));
                    // The intent is limited to the store app's package, so startActivity throws
                    // when that app is absent, and the catch below ignores it.
                    storeIntent.setPackage("com.android.vending");
                    activity.startActivity(storeIntent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 15: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cases 16 and 17 and the default set flash modes 0, 1 and 2, the same values as
                // cases 4 to 6.
                activity.setFlashMode(0);
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setFlashMode(1);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setFlashMode(2);
                return;
            }
        }
    }
}
