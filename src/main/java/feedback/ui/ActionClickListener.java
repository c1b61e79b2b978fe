/*
 * Routes clicks for several unrelated views through one listener class: the kind number picks a
 * branch, and the two argument slots hold whatever objects that branch casts them to. Kind 0 moves
 * the highlighted row of a duration list, kind 1 deletes a photo from the feedback activity's
 * image list, and kind 2 hands a sound item to its adapter's listener. Kind 3 stops recording on
 * the main screen when the service is running and otherwise hands the click to a main-screen click
 * handler. Any other kind runs a snackbar action and then dismisses the bar. If a kind is paired
 * with arguments of the wrong types, the mismatch only surfaces when the view is clicked, as a
 * ClassCastException.
 */
package feedback.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.lanvatro.findmyphonebyclap.model.DurationModel;
import com.lanvatro.findmyphonebyclap.model.SoundModel;
import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import databinding.ActivityMainBinding;

import kotlin.jvm.functions.Function1;

import app.ui.feedback.MainClickListener;

import kotlin.Unit;
import outcome.Outcome;

import recycler.ListDiffer;

import snackbar.ActionSnackbar;
import snackbar.TransientBar;

import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {

    public final Object argument;
    public final Object argument2;
    /**
     * Fixed at construction; picks the branch in onClick, with every value other than 0 to 3
     * taking the snackbar branch.
     */
    public final int kind;

    public ActionClickListener(Object argument, int kind, Object argument2) {
        this.kind = kind;
        this.argument = argument;
        this.argument2 = argument2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DurationViewHolder durationViewHolder = (DurationViewHolder) this.argument;
                DurationAdapter durationAdapter = (DurationAdapter) this.argument2;
                Intrinsics.checkNotNullParameter(durationViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(durationAdapter, "this$1");
                int clickedPosition = durationViewHolder.position();
                int selectedPosition = durationAdapter.selectedPosition;
                // Only the model flags are swapped when a different row is clicked; e.g. with row
                // 2 selected and row 5 clicked, item 2 is cleared and item 5 is set. Clicking the
                // selected row again leaves the flags alone but still rebinds the row and calls
                // the listener.
                if (clickedPosition != selectedPosition) {
                    ListDiffer differ = durationAdapter.differ;
                    ((DurationModel) differ.currentList.get(selectedPosition)).setSelected(false);
                    ((DurationModel) differ.currentList.get(durationViewHolder.position())).setSelected(true);
                }
                // Both the old and the new row are rebound so each redraws from its flag; this
                // must happen before selectedPosition is overwritten, or the old row's index would
                // be lost.
                durationAdapter.notifyItemChanged(durationAdapter.selectedPosition);
                durationAdapter.notifyItemChanged(durationViewHolder.position());
                durationAdapter.selectedPosition = durationViewHolder.position();
                // The listener is optional and receives the clicked position, 5 in the example
                // above.
                Function1<Object, Object> oneArgFunction = durationAdapter.selectionListener;
                if (oneArgFunction != null) {
                    oneArgFunction.invoke(durationViewHolder.position());
                    return;
                }
                return;
            case 1:
                ImageAdapter imageAdapter = (ImageAdapter) this.argument;
                String item = (String) this.argument2;
                int defaultMode = ImageViewHolder.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                FeedbackActivity feedbackActivity = (FeedbackActivity) imageAdapter.listener;
                MutableLiveData images = feedbackActivity.images;
                // A LiveData that was never set yields null, so an empty list stands in and the
                // set below still publishes a value.
                List list = (List) images.getValue();
                if (list == null) {
                    list = new ArrayList();
                }
                // Removes the first entry equal to the photo's string; setting the value again
                // notifies observers even though the same list object is reused.
                list.remove(item);
                images.setValue(list);
                return;
            case 2:
                SoundAdapter soundAdapter = (SoundAdapter) this.argument;
                SoundModel soundModel = (SoundModel) this.argument2;
                int soundMode = SoundViewHolder.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(soundAdapter, "this$0");
                Intrinsics.checkNotNullParameter(soundModel, "$item");
                // Hands the tapped sound item to the adapter's optional listener; nothing else
                // changes here.
                Function1<Object, Object> soundListener = soundAdapter.selectionListener;
                if (soundListener != null) {
                    soundListener.invoke(soundModel);
                    return;
                }
                return;
            case 3:
                ActivityMainBinding mainBinding = (ActivityMainBinding) this.argument;
                MainActivity mainActivity = (MainActivity) this.argument2;
                Intrinsics.checkNotNullParameter(mainBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A throw from either branch is caught and wrapped as a failure instead of
                // reaching the click dispatcher.
                Object result;
                try {
                    if (mainActivity.isServiceRunning()) {
                        mainActivity.stopRecording();
                    } else {
                        new MainClickListener(mainActivity, 2).onClick(view);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // On failure the service is stopped if it is still running, so an error does not
                // leave it running.
                Throwable error = Outcome.exceptionOrNull(result);
                if (error != null) {
                    if (mainActivity.isServiceRunning()) {
                        mainActivity.stopRecording();
                    }
                    Intrinsics.checkNotNullParameter("Error Main " + error.getMessage(), "content");
                }
                return;
            default:
                TransientBar bar = (ActionSnackbar) this.argument;
                View.OnClickListener onClickListener = (View.OnClickListener) this.argument2;
                int[] buttonStyleAttrs = ActionSnackbar.BUTTON_STYLE_ATTRS;
                // The caller's action runs first, then the bar is asked to dismiss itself.
                onClickListener.onClick(view);
                bar.dispatchDismiss(1);
                return;
        }
    }
}
