// Stand-in (library internal, not served) for the snackbar with an action button.
package snackbar;

public abstract class ActionSnackbar extends TransientBar {

    public static final int[] BUTTON_STYLE_ATTRS = {com.google.android.material.R.attr.snackbarButtonStyle};
}
