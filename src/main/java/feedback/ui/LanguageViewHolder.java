/*
 * Holds a language row's binding and its adapter; the row's item layout, which is also its root,
 * serves as the holder's view.
 */
package feedback.ui;

import databinding.ItemLanguageBinding;

import recycler.BaseViewHolder;

public final class LanguageViewHolder extends BaseViewHolder {

    public final LanguageAdapter adapter;

    public final ItemLanguageBinding binding;

    public LanguageViewHolder(LanguageAdapter languageAdapter, ItemLanguageBinding itemLanguageBinding) {
        super(itemLanguageBinding.layoutItem);
        this.adapter = languageAdapter;
        this.binding = itemLanguageBinding;
    }
}
