/*
 * Handles two kinds of click: kind 0 selects a language row, and any other kind submits the rate
 * dialog on the settings screen. For kind 0, target, argument and extra are the adapter, the
 * holder and the language item; otherwise they are the settings activity, the dialog and its
 * binding. The chosen language code is written to the language activity's defaultLanguage field,
 * where NavigationClickListener kind 2 reads it when the choice is confirmed.
 */
package feedback.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import callbacks.OnLanguageSelectedListener;

import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.model.LanguageItem;
import com.lanvatro.findmyphonebyclap.ui.activity.SelectLanguageActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import databinding.DialogRateUsBinding;

import kotlin.text.StringsKt;

public final class SettingsClickListener implements View.OnClickListener {

    public final Object argument;
    public final Object extra;
    public final Object target;
    public final int kind;

    public SettingsClickListener(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LanguageAdapter languageAdapter = (LanguageAdapter) this.target;
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) this.argument;
                LanguageItem languageItem = (LanguageItem) this.extra;
                Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(languageViewHolder, "this$1");
                Intrinsics.checkNotNullParameter(languageItem, "$item");
                // Tapping the already selected row changes nothing visually; otherwise the old row
                // is rebound before selectedPosition moves and the new row after, so both redraw.
                if (languageAdapter.selectedPosition != languageViewHolder.position()) {
                    languageAdapter.notifyItemChanged(languageAdapter.selectedPosition);
                    languageAdapter.selectedPosition = languageViewHolder.position();
                    languageAdapter.notifyItemChanged(languageAdapter.selectedPosition);
                }
                OnLanguageSelectedListener selectionCallback = languageAdapter.callback;
                if (selectionCallback != null) {
                    String languageCode = languageItem.getLanguageCode();
                    // The callback is cast to the language activity, so any other implementation
                    // fails here with a ClassCastException.
                    SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) selectionCallback;
                    Intrinsics.checkNotNullParameter(languageCode, "languageCode");
                    selectLanguageActivity.defaultLanguage = languageCode;
                    return;
                }
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) this.target;
                Dialog dialog = (Dialog) this.argument;
                DialogRateUsBinding rateUsBinding = (DialogRateUsBinding) this.extra;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$rateUsDialog");
                Intrinsics.checkNotNullParameter(rateUsBinding, "$bindingRateUs");
                // The rating decides the outcome: 5 or more opens the store page, 0 asks for a
                // rating and keeps the dialog open, and anything else, such as 3.5, sends feedback
                // by email.
                float rating = settingActivity.ratio;
                if (rating >= 5.0f) {
                    try {
                        // A failure to open the store app is ignored; the toast still shows and
                        // the dialog still closes.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + settingActivity.getPackageName()));
                        intent.setPackage("com.android.vending");
                        settingActivity.startActivity(intent);
                    } catch (Exception unused) {
                    }
                    Toast.makeText(settingActivity, R.string.text_rate_google_play, Toast.LENGTH_SHORT).show();
                } else if (rating == 0.0f) {
                    Toast.makeText(settingActivity, R.string.text_need_feedback, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The typed feedback is trimmed of surrounding whitespace before it is added
                    // to the mail body.
                    String feedbackText = StringsKt.trim((CharSequence) String.valueOf(rateUsBinding.etFeedback.getText())).toString();
                    try {
                        String model = Build.MODEL;
                        String manufacturer = Build.MANUFACTURER;
                        int sdkInt = Build.VERSION.SDK_INT;
                        // SENDTO with a mailto URI limits the chooser to email apps; the body
                        // lists manufacturer, model and SDK level ahead of the feedback text.
                        Intent emailIntent = new Intent("android.intent.action.SENDTO");
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@support.example"});
                        emailIntent.putExtra("android.intent.extra.SUBJECT", settingActivity.getString(R.string.text_feedback_from_app, settingActivity.getString(R.string.app_name)));
                        emailIntent.putExtra("android.intent.extra.TEXT", settingActivity.getString(R.string.text_email_device) + manufacturer + " - " + model + "\n" + settingActivity.getString(R.string.text_email_sdk) + sdkInt + "\n\n" + feedbackText);
                        settingActivity.startActivity(Intent.createChooser(emailIntent, settingActivity.getString(R.string.text_choose_tools)));
                    } catch (Throwable th) {
                        // Any failure while building or starting the mail is swallowed, and the
                        // dialog closes anyway.
                        ResultKt.createFailure(th);
                    }
                }
                dialog.dismiss();
                return;
        }
    }
}
