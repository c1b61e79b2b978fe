package servicetasks

import app.recording.task.alarmPlayback
import com.lanvatro.findmyphonebyclap.model.SoundModel
import com.lanvatro.findmyphonebyclap.service.ServiceRecordAudio
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body of one alarm: sound, vibration and flash as switched on, for timeoutSec seconds
 * (-1: until the service stops).
 */
class PlayAudioBlock(
    private val playSound: Boolean,
    private val service: ServiceRecordAudio,
    private val sound: SoundModel,
    private val vibrate: Boolean,
    private val flash: Boolean,
    private val timeoutSec: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The continuation is accepted and dropped; all the work is in alarmPlayback, in the scope
     * this is launched on.
     */
    override suspend fun invoke(p1: CoroutineScope) = p1.alarmPlayback(playSound, service, sound, vibrate, flash, timeoutSec)
}
