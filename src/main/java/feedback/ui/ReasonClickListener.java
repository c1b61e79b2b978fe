/*
 * Toggles one feedback reason on tap, restyles the tapped row directly and passes the row's
 * position to the adapter's optional listener.
 */
package feedback.ui;

import android.view.View;

import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.model.Reason;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

public final class ReasonClickListener implements View.OnClickListener {
    public final ReasonAdapter adapter;
    public final Reason reason;
    public final ReasonViewHolder holder;
    /**
     * Fixed when the listener is created, and it is the value the adapter's listener receives.
     */
    public final int position;

    public ReasonClickListener(Reason reason, ReasonViewHolder reasonViewHolder, ReasonAdapter reasonAdapter, int position) {
        this.reason = reason;
        this.holder = reasonViewHolder;
        this.adapter = reasonAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Reason item = this.reason;
        Intrinsics.checkNotNullParameter(item, "$item");
        ReasonViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        ReasonAdapter reasonAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(reasonAdapter, "this$1");
        // The model flag is flipped first, and the styling below is chosen from its new value.
        item.setSelected(!item.getSelected());
        if (item.getSelected()) {
            // The tapped view is restyled directly rather than through a rebind, so the row
            // changes without notifying the adapter.
            view.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.bg_item_reason_selected_feedback));
            viewHolder.binding.textView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_text_default_1));
        } else {
            view.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.bg_item_reason_feedback));
            viewHolder.binding.textView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_text_default_80));
        }
        Function1<Object, Object> oneArgFunction = reasonAdapter.selectionListener;
        if (oneArgFunction != null) {
            oneArgFunction.invoke(this.position);
        }
    }
}
