/*
 * Shows a list of durations as text rows with one row highlighted. Binding styles each row from
 * the model's selected flag, and a kind 0 ActionClickListener moves the highlight and reports the
 * new position. selectedPosition starts at 0 and must match the row whose flag is set, since the
 * click handler clears the flag at that index.
 */
package feedback.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.model.DurationModel;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import databinding.ItemTextBinding;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;

public final class DurationAdapter extends BaseListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(0);
    public int selectedPosition;
    /**
     * Optional; called with the clicked index after each click.
     */
    public Function1<Object, Object> selectionListener;

    public DurationAdapter(ItemDiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        DurationViewHolder durationViewHolder = (DurationViewHolder) holder;
        DurationModel item = (DurationModel) this.differ.currentList.get(i);
        Intrinsics.checkNotNull(item);
        ItemTextBinding itemTextBinding = durationViewHolder.binding;
        itemTextBinding.textView.setText(item.getDuration());
        View itemView = durationViewHolder.itemView;
        // Colors come from the model flag, not from selectedPosition, so the two must agree for
        // the highlight to show correctly.
        if (item.isSelected()) {
            itemTextBinding.getRoot().setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_item_reason_selected_2_feedback));
            itemTextBinding.textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_text_default_1));
        } else {
            itemTextBinding.getRoot().setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_item_reason_unselected_feedback));
            itemTextBinding.textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_text_default));
        }
        // A new listener is attached on every bind so it always refers to the holder currently
        // showing the row.
        itemTextBinding.getRoot().setOnClickListener(new ActionClickListener(durationViewHolder, 0, durationViewHolder.adapter));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated with attachToRoot false because RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_duration, recyclerView, false);
        int i = R.id.tv;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(inflate, R.id.tv);
        if (appCompatTextView != null) {
            DurationViewHolder durationViewHolder = new DurationViewHolder(this, new ItemTextBinding((ConstraintLayout) inflate, appCompatTextView, 0));
            return durationViewHolder;
        }
        // Reached only when the layout lacks the text view; the message names that view's resource
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
