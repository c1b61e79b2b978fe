/*
 * Function1 callbacks for the edit-sound screen's duration list. Kind 0 stores the chosen position
 * on the activity; any other kind marks that position selected in an incoming SelectionResult and
 * hands its items to the adapter. Both return Unit.
 */
package app.ui.feedback;

import com.lanvatro.findmyphonebyclap.model.DurationModel;
import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;

import java.util.List;

import feedback.ui.DurationAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import viewmodel.SelectionResult;

public final class EditSoundSelectionHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;

    public final EditSoundActivity activity;

    public EditSoundSelectionHandler(EditSoundActivity activity, int i) {
        super(1);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        EditSoundActivity activity = this.activity;
        switch (i) {
            case 0:
                // The argument must be a Number; for example, 2 makes the third duration the one
                // marked on the next list update.
                activity.durationPosition = ((Number) obj).intValue();
                return unit;
            default:
                SelectionResult selectionResult = (SelectionResult) obj;
                if (selectionResult != null) {
                    List items = selectionResult.items;
                    if (items != null) {
                        ((DurationModel) items.get(activity.durationPosition)).setSelected(true);

                        DurationAdapter durationAdapter = activity.durationAdapter;
                        if (durationAdapter != null) {
                            durationAdapter.submitList(items);
                        }
                    }
                }
                return unit;
        }
    }
}
