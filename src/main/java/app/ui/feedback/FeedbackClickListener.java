/*
 * Handles the feedback screen's clicks by mode: 0 sends the feedback, 1 goes back, and any other
 * value opens the app's settings page. Sending reads the typed text at click time and hands it to
 * FeedbackEmailSender, which builds and launches the email intent inside a coroutine.
 */
package app.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity;

import databinding.FeedbackBinding;
import app.coroutines.SaveBitmapGuard;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;

public final class FeedbackClickListener implements View.OnClickListener {

    public final int mode;

    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        FeedbackActivity activity = this.activity;
        switch (i) {
            case 0: {
                // String.valueOf turns a null text into the string "null" instead of throwing.
                String text = String.valueOf(((FeedbackBinding) activity.getBinding()).edtFeedback.getText());
                try {
                    FeedbackEmailSender sender = new FeedbackEmailSender(activity, text, null);
                    // The sender runs in a coroutine of a main-dispatcher scope, with the default
                    // start mode and no added context.
                    BuildersKt.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SaveBitmapGuard(sender, null));
                } catch (Throwable e) {
                    // A throwable from creating or launching the coroutine is caught, so the click
                    // never fails outward; errors raised later inside the coroutine are not caught
                    // here.
                    ResultKt.createFailure(e);
                }
                return;
            }
            case 1:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default: {
                // Open this app's system settings page
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", activity.getPackageName(), null));
                intent.addCategory("android.intent.category.DEFAULT");
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // Launched through settingsLauncher rather than startActivity, so the activity
                // gets a result when the user returns. Unlike the settings intents in
                // EditSoundClickListener and MainClickListener, NEW_TASK is not added.
                activity.settingsLauncher.launch(intent);
                return;
            }
        }
    }
}
