// Stand-in (library internal, not served) for a text field's password-toggle end icon.
package textfield;

import android.widget.EditText;

public abstract class PasswordToggleHandler {

    public EditText editText;

    public abstract void refreshIconState();
}
