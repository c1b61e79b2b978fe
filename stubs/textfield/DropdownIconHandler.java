// Stand-in (library internal, not served) for a text field's dropdown end icon.
package textfield;

public interface DropdownIconHandler {

    void toggleDropdown();
}
