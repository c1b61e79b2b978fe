/*
 * Holds the rules screen's start button and terms text beside its root. Here the root is a
 * FrameLayout, so getRoot is declared with that type.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_rules.
 */
public final class RulesBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final AppCompatButton btStart;
    public final AppCompatTextView tvTermsConditions;

    public RulesBinding(FrameLayout rootView, AppCompatButton btStart, AppCompatTextView tvTermsConditions) {
        this.rootView = rootView;
        this.btStart = btStart;
        this.tvTermsConditions = tvTermsConditions;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
