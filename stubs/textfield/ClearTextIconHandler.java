// Stand-in (library internal, not served) for a text field's clear-text end icon.
package textfield;

import android.widget.EditText;

public abstract class ClearTextIconHandler {

    public EditText editText;

    public abstract void refreshIconState();
}
