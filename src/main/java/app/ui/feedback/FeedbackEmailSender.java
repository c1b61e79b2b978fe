/*
 * Builds and sends the feedback email as a suspend lambda that never actually suspends. invoke
 * makes a fresh copy bound to the given continuation and runs invokeSuspend at once. That body
 * collects image URIs, selected reasons and device data from the activity and the Build fields. It
 * then assembles the subject and body and starts a SEND_MULTIPLE intent through storageLauncher.
 */
package app.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.model.Reason;
import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;

public final class FeedbackEmailSender extends SuspendLambda implements Function1<Object, Object> {

    public final FeedbackActivity activity;

    public final String text;

    public FeedbackEmailSender(FeedbackActivity feedbackActivity, String str, Continuation continuation) {
        super(1, continuation);
        this.activity = feedbackActivity;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Each call gets its own instance bound to the passed continuation; the result of
        // invokeSuspend is ignored and Unit is returned.
        FeedbackEmailSender sender = new FeedbackEmailSender(activity, text, continuation);
        Unit unit = Unit.INSTANCE;
        sender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(obj);
        String str = Build.MODEL;
        String str2 = Build.MANUFACTURER;
        int i = Build.VERSION.SDK_INT;
        ArrayList urisList = new ArrayList();

        FeedbackActivity feedbackActivity = this.activity;
        List list = (List) feedbackActivity.images.getValue();
        // size is taken from a separate read of images; an empty or missing list gives 0 and no
        // attachments.
        int size = list != null ? list.size() : 0;
        List<String> list2 = (List) feedbackActivity.images.getValue();
        if (list2 != null) {
            int i2 = 0;
            // Every image except the last entry is attached
            for (Object obj2 : list2) {
                int i3 = i2 + 1;
                // The index only turns negative after overflowing past Integer.MAX_VALUE entries,
                // and that case throws here.
                if (i2 < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                String str3 = (String) obj2;
                if (i2 != size - 1) {
                    Uri uri = Uri.parse(str3);
                    urisList.add(uri);
                }
                i2 = i3;
            }
        }

        String textReason = "";
        for (Reason reason : feedbackActivity.reasons) {
            // Each selected reason adds one line; for example, selected A and B give "A\nB\n", and
            // none selected leaves the string empty.
            if (reason.getSelected()) {
                StringBuilder sb2 = new StringBuilder(textReason);
                sb2.append(reason.getReason());
                sb2.append('\n');
                textReason = sb2.toString();
            }
        }

        String conText = com.google.android.material.datepicker.g_2.i("--------------------------\n", textReason,
                "--------------------------");
        String str4 = this.text;
        String string = feedbackActivity.getString(R.string.text_feedback_from_app, feedbackActivity.getString(R.string.app_name));
        String string2 = feedbackActivity.getString(R.string.text_email_device);
        String string3 = feedbackActivity.getString(R.string.text_email_sdk);
        // Body layout: the typed text, a blank line, the reasons block, a blank line, the device
        // label with manufacturer - model, then the SDK label with the API level.
        StringBuilder sb3 = new StringBuilder();
        sb3.append(str4);
        sb3.append("\n\n");
        sb3.append(conText);
        sb3.append("\n\n");
        sb3.append(string2);
        sb3.append(str2);
        sb3.append(" - ");
        sb3.append(str);
        sb3.append('\n');
        sb3.append(string3);
        sb3.append(i);
        String string4 = sb3.toString();
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        // The rfc822 type steers the intent toward email apps; STREAM holds the attachment list,
        // which may be empty.
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", string);
        intent.putExtra("android.intent.extra.TEXT", string4);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", urisList);
        // The attachments are content:// URIs of this app, so the mail app needs read access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Sent through storageLauncher, so the activity receives a result when the mail app
        // returns.
        feedbackActivity.storageLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
