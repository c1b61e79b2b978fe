package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvatro.findmyphonebyclap.R
import com.lanvatro.findmyphonebyclap.model.DurationModel
import com.lanvatro.findmyphonebyclap.model.SoundModel

/**
 * Lists of the main and edit screens: the alarm sounds and the alarm durations.
 */
class EditSoundViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Mutable only here; others see it read-only as soundLiveData.
     */
    private val sounds = MutableLiveData<List<SoundModel>>()
    val soundLiveData: LiveData<List<SoundModel>> = sounds

    // Filled by EditSoundLoader with the duration rows.
    @JvmField
    val result = MutableLiveData<SelectionResult>()

    // Posts the built-in sounds: the bundled alarm.
    fun editSound() {
        val app = getApplication<Application>()
        // postValue works from any thread; the path is relative to the app's assets.
        sounds.postValue(listOf(SoundModel(app.getString(R.string.text_alarm), "Sound/audio_alarm.mp3", R.drawable.ic_sound_alarm)))
    }

    // Row i is the service's "duration position" i: unlimited, then 120, 60, 30 and 15 seconds.
    fun durations(): List<DurationModel> {
        val app = getApplication<Application>()
        // Keep this order: the saved duration position indexes it, so 3 is 30 seconds.
        return listOf(
            R.string.text_duration_unlimited,
            R.string.text_duration_120s,
            R.string.text_duration_60s,
            R.string.text_duration_30s,
            R.string.text_duration_15s,
        ).map { DurationModel(app.getString(it)) }
    }
}
