/*
 * Shows feedback reasons as selectable chips in a list. onCreateViewHolder inflates item_reason
 * and wraps its text in an ItemTextBinding. onBindViewHolder reads the reason at the position from
 * the differ's current list, sets its text, and picks the background and text colour from the
 * reason's selected flag. Each bind attaches a new ReasonClickListener that carries the item,
 * holder, adapter and position.
 */
package feedback.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.model.Reason;

import databinding.ItemTextBinding;

import kotlin.jvm.functions.Function1;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;

/**
 * Multi-choice reason chips of the feedback screen; each chip shows its reason's own selected flag.
 */
public final class ReasonAdapter extends BaseListAdapter {
    /**
     * Passed to the constructor by callers, but BaseListAdapter keeps no reference to it, so it
     * has no effect on what is shown.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);
    public Function1<Object, Object> selectionListener;

    public ReasonAdapter(ItemDiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        ReasonViewHolder reasonViewHolder = (ReasonViewHolder) holder;
        // The list is raw, so each entry must be a Reason or this cast throws.
        Reason item = (Reason) this.differ.currentList.get(i);
        ItemTextBinding itemTextBinding = reasonViewHolder.binding;
        Context context = reasonViewHolder.itemView.getContext();
        itemTextBinding.textView.setText(item.getReason());
        if (item.getSelected()) {
            itemTextBinding.getRoot().setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_reason_selected_feedback));
            itemTextBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.color_text_default_1));
        } else {
            itemTextBinding.getRoot().setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_reason_feedback));
            itemTextBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.color_text_default_80));
        }
        // Replaces the listener of the previous bind, so a recycled row never acts on the item it
        // showed before.
        itemTextBinding.getRoot().setOnClickListener(new ReasonClickListener(item, reasonViewHolder, this, i));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_reason, recyclerView, false);
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(inflate, R.id.tv);
        // The layout must contain the tv view, because without it the holder cannot be built, so
        // creation fails with the resource name in the message.
        if (appCompatTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv)));
        }
        return new ReasonViewHolder(this, new ItemTextBinding((ConstraintLayout) inflate, appCompatTextView, 3));
    }
}
