// Stand-in (library internal, not served) for the holder of the topics source that ui.forward calls.
package ui

import com.google.android.material.datepicker.d_2

interface UiHost {
    val resolver: d_2
}
