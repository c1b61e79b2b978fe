package callbacks

import android.content.Intent
import androidx.lifecycle.Observer
import com.lanvatro.findmyphonebyclap.model.SoundModel
import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity

/**
 * Main screen handler. Mode 0 opens the tapped sound for editing; mode 1 shows a new sound list;
 * mode 2 moves the selected look to a newly chosen sound.
 */
class MainHandler(private val activity: MainActivity, private val mode: Int) : Observer<Any?>, (Any?) -> Any? {

    /**
     * This path ignores mode. p1 must be a SoundModel or the cast throws.
     */
    override fun invoke(p1: Any?): Any? {
        val intent = Intent(activity, EditSoundActivity::class.java).putExtra("extra sound model", p1 as SoundModel)
        // The result comes back to MainResultCallback 0.
        activity.permissionLauncher.launch(intent)
        return Unit
    }

    override fun onChanged(value: Any?) {
        // Updates are dropped until the adapter exists.
        val adapter = activity.soundAdapter ?: return
        // Mode 1 marks the incoming list against the current selection. The other modes re-mark
        // the list already shown against the new selection.
        if (mode == 1) {
            val list = value as List<*>
            markSelected(list, activity.selectedSoundLiveData.value?.pathAudio)
            adapter.submitList(list)
        } else {
            val list = adapter.differ.currentList
            markSelected(list, (value as SoundModel?)?.pathAudio)
            adapter.submitList(list)
        }
    }

    // A sound is the selected one when it plays the same file.
    private fun markSelected(list: List<*>, selectedPath: String?) {
        for (item in list) {
            val sound = item as SoundModel
            // A null selected path matches only items whose own path is null.
            sound.isSelected = sound.pathAudio == selectedPath
        }
    }
}
