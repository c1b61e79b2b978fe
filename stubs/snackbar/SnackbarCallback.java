// Stand-in (library internal, not served) for the snackbar manager's callback: what a bar does when
// asked to go.
package snackbar;

public abstract class SnackbarCallback {

    public abstract void dismiss(int event);
}
