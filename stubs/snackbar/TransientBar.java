// Stand-in (library internal, not served) for the transient bottom bar: dispatches a dismissal.
package snackbar;

public abstract class TransientBar extends SnackbarCallback {

    public final void dispatchDismiss(int event) {
        dismiss(event);
    }
}
