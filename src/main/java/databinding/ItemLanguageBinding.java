/*
 * Holds the views of one language row: an icon, a radio mark, a name text and an inner layout. The
 * constructor only stores what it is given, and getRoot returns the separate private root view.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_language; the root is also layoutItem.
 */
public final class ItemLanguageBinding implements ViewBinding {

    /**
     * Private, so it is reached only through getRoot as the ViewBinding contract asks.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView ivIconLanguage;
    public final AppCompatImageView ivRadio;
    public final ConstraintLayout layoutItem;
    public final TextView tvLanguageName;

    public ItemLanguageBinding(ConstraintLayout rootView, AppCompatImageView ivIconLanguage, AppCompatImageView ivRadio, ConstraintLayout layoutItem, TextView tvLanguageName) {
        this.rootView = rootView;
        this.ivIconLanguage = ivIconLanguage;
        this.ivRadio = ivRadio;
        this.layoutItem = layoutItem;
        this.tvLanguageName = tvLanguageName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
