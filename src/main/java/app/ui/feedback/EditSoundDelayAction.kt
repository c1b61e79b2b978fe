/*
 * Waits half a second, then makes the edit-sound activity's sound view redraw by invalidating it.
 */
package app.ui.feedback

import databinding.ActivityEditSoundBinding
import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity
import kotlinx.coroutines.delay

class EditSoundDelayAction(val activity: EditSoundActivity) {
    suspend fun invoke() {
        delay(500)
        (activity.getBinding() as ActivityEditSoundBinding).soundView.invalidate()
    }
}
