/*
 * Routes clicks for several screens through one listener, picking a branch by kind and casting
 * target to the object that branch needs. Kind 0 opens the image picker from the feedback photo
 * list, kind 1 records privacy consent and moves to language selection, and kind 2 applies and
 * saves the chosen language. Kinds 4 and 5 act on text-field end icons, and any other kind toggles
 * password masking. Kind 2 reads the code that SettingsClickListener kind 0 writes to the
 * activity's defaultLanguage field.
 */
package feedback.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.RulesActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SelectLanguageActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.datepicker.n_2;

import dialog.ImagePickerDialog;

import storage.PreferenceUtils;

import textfield.ClearTextIconHandler;
import textfield.DropdownIconHandler;
import textfield.PasswordToggleHandler;

import torch.AppPreferences;

import java.util.Locale;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImageAdapter imageAdapter = (ImageAdapter) this.target;
                Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
                FeedbackActivity feedbackActivity = (FeedbackActivity) imageAdapter.listener;
                ImagePickerDialog pickerDialog = new ImagePickerDialog();
                // The dialog reports picked images back to the feedback activity, so the listener
                // is set before the dialog is shown.
                pickerDialog.listener = feedbackActivity;
                androidx.fragment.app.FragmentManager manager = feedbackActivity.getSupportFragmentManager();
                String tag = pickerDialog.tag;
                pickerDialog.dismissed = false;
                pickerDialog.shownByMe = true;
                pickerDialog.show(manager, tag);
                return;
            case 1:
                RulesActivity rulesActivity = (RulesActivity) this.target;
                int flags = RulesActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(rulesActivity, "this$0");
                // Consent is stored before leaving, and the rules screen finishes so that back
                // does not return to it.
                new AppPreferences(rulesActivity).putBoolean("is allow privacy", true);
                rulesActivity.startActivity(new Intent(rulesActivity, SelectLanguageActivity.class));
                rulesActivity.finish();
                return;
            case 2:
                SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) this.target;
                int languageIndex = SelectLanguageActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(selectLanguageActivity, "this$0");
                String languageCode = selectLanguageActivity.defaultLanguage;
                // A null code skips saving and the locale change but still clears the first-open
                // flag below.
                if (languageCode != null) {
                    AppPreferences preferences = PreferenceUtils.getPreferences(selectLanguageActivity);
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.preferences.edit();
                        editor.putString("language code save", languageCode);
                        editor.apply();
                    }
                    Resources resources = selectLanguageActivity.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    Configuration configuration = resources.getConfiguration();
                    Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
                    // For example, a code of "fr" becomes both the default Locale and the
                    // resources' locale, so strings loaded afterward use that language.
                    Locale locale = new Locale(languageCode);
                    Locale.setDefault(locale);
                    configuration.setLocale(locale);
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
                // The preferences helper may return null, in which case the first-open flag is not
                // written.
                AppPreferences appPreferences = PreferenceUtils.getPreferences(selectLanguageActivity);
                if (appPreferences != null) {
                    appPreferences.putBoolean("is first open app", false);
                }
                // On the first language choice the main screen opens next; otherwise the caller
                // gets -1, which is Activity.RESULT_OK, and this screen closes.
                if (selectLanguageActivity.isFirstChangeLanguage) {
                    selectLanguageActivity.startActivity(new Intent(selectLanguageActivity, MainActivity.class));
                    selectLanguageActivity.finish();
                    return;
                }
                selectLanguageActivity.setResult(-1);
                selectLanguageActivity.finish();
                return;
            case 3:
                n_2 picker = (n_2) this.target;
                int pickerConstant = n_2.a1;
                picker.Q();
                throw null;
            case 4:
                ClearTextIconHandler clearTextHandler = (ClearTextIconHandler) this.target;
                EditText editText = clearTextHandler.editText;
                // Without an attached EditText the click does nothing.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // The text is cleared in place, then the icon state is refreshed to match
                        // the empty field.
                        text.clear();
                    }
                    clearTextHandler.refreshIconState();
                    return;
                }
                return;
            case 5:
                ((DropdownIconHandler) this.target).toggleDropdown();
                return;
            default:
                PasswordToggleHandler passwordHandler = (PasswordToggleHandler) this.target;
                TextView textView = passwordHandler.editText;
                if (textView != null) {
                    // The cursor end is saved because changing the transformation method can move
                    // it; getSelectionEnd gives -1 when there is no selection, so only values of 0
                    // or more are restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordHandler.editText;
                    // Masked text becomes plain and anything else becomes masked; e.g. with the
                    // cursor at 4 in a masked field, the text is shown and the cursor returns to
                    // 4.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordHandler.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordHandler.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordHandler.editText.setSelection(selectionEnd);
                    }
                    passwordHandler.refreshIconState();
                    return;
                }
                return;
        }
    }
}
