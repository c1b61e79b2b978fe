/*
 * Holds one duration row's text binding and a reference back to its adapter, which the click
 * handler needs to move the highlight.
 */
package feedback.ui;

import databinding.ItemTextBinding;

import recycler.BaseViewHolder;

public final class DurationViewHolder extends BaseViewHolder {

    public final DurationAdapter adapter;

    public final ItemTextBinding binding;

    public DurationViewHolder(DurationAdapter durationAdapter, ItemTextBinding itemTextBinding) {
        super(itemTextBinding.getRoot());
        this.adapter = durationAdapter;
        this.binding = itemTextBinding;
    }
}
