// Stand-in (library internal, not served) for a snackbar built from a given content layout: it wraps
// a real Material Snackbar, whose view holds that content in place of its own.
package snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarCompat extends ActionSnackbar {

    public static final int[] CONTENT_STYLE_ATTRS = {
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle};

    private final Snackbar real;
    public final ViewGroup view;
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibility;
    public final ClientToken clientToken = new ClientToken(this);

    /** The content runs its own in and out animation, so the callback is not kept. */
    public SnackbarCompat(Context context, ViewGroup parent, SnackbarContentLayout content, ContentViewCallback callback) {
        real = Snackbar.make(parent, "", Snackbar.LENGTH_INDEFINITE);
        view = (ViewGroup) real.getView();
        view.removeAllViews();
        view.addView(content);
        accessibility = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** Shows the real bar for the current duration. */
    final void show() {
        real.setDuration(duration);
        real.show();
    }

    @Override
    public void dismiss(int event) {
        // The event is dropped: Snackbar.dismiss() always reports a manual dismissal.
        real.dismiss();
    }
}
