/*
 * Holds a reason row's text binding and its adapter, which ReasonClickListener uses to reach the
 * selection listener.
 */
package feedback.ui;

import databinding.ItemTextBinding;

import recycler.BaseViewHolder;

public final class ReasonViewHolder extends BaseViewHolder {
    public final ItemTextBinding binding;
    public final ReasonAdapter adapter;

    public ReasonViewHolder(ReasonAdapter reasonAdapter, ItemTextBinding itemTextBinding) {
        super(itemTextBinding.getRoot());
        this.adapter = reasonAdapter;
        this.binding = itemTextBinding;
    }
}
