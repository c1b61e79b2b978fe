package callback;

import com.lanvatro.findmyphonebyclap.custom.SwitchButton;

/**
 * Told when a SwitchButton changes between on and off.
 */
public interface SettingsListener {
    /**
     * setChecked calls this too, so changes made from code arrive here as well as clicks.
     */
    void onCheckedChanged(SwitchButton view, boolean isChecked);
}
