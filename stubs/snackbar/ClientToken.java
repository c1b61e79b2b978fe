// Stand-in (library internal, not served) for the token a snackbar is queued under in the
// TimeoutManager.
package snackbar;

public final class ClientToken {

    private final SnackbarCompat bar;

    ClientToken(SnackbarCompat bar) {
        this.bar = bar;
    }

    public void show() {
        bar.show();
    }

    public void dismiss(int event) {
        bar.dismiss(event);
    }
}
