/*
 * Holds the root layout and the continue button of the permission screen; the constructor stores
 * both and getRoot returns the root.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_request_permission.
 */
public final class RequestPermissionBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Public, so callers attach behaviour to it without a lookup.
     */
    public final AppCompatButton btContinue;

    public RequestPermissionBinding(ConstraintLayout rootView, AppCompatButton btContinue) {
        this.rootView = rootView;
        this.btContinue = btContinue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
