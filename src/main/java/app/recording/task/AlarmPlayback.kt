/*
 * Runs the alarm effects once a sound has been detected. Sound playback runs on the main thread.
 * Vibration runs as a separate IO coroutine kept in service.playJob. Torch blinking uses timings
 * taken from the saved flash mode. A timeout of -1 cancels the record job and leaves the effects
 * running; any other timeout waits that many seconds and then stops all three.
 */
package app.recording.task

import com.lanvatro.findmyphonebyclap.model.SoundModel
import com.lanvatro.findmyphonebyclap.service.ServiceRecordAudio
import host.torchHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import torch.TorchController

suspend fun CoroutineScope.alarmPlayback(playSound: Boolean, service: ServiceRecordAudio, sound: SoundModel, vibrate: Boolean, flash: Boolean, timeout: Long) {
    if (playSound) withContext(Dispatchers.Main) { playSoundTask(service, sound) }
    if (vibrate) {
        // This scope is not the caller's, so cancelling the caller leaves vibration running; it
        // stops only when playJob is cancelled, as below.
        service.playJob = CoroutineScope(Dispatchers.IO).launch { vibrationLoop(service) }
    }
    if (flash) {
        val pref = service.prefs.preferences
        val flashMode  = pref.getInt("save flash mode", 0)
        // Modes 0 and 1 both give 300 ms on; unknown modes get 300 ms on and 100 ms off.
        val onDuration = when(flashMode){
            0-> 300
            1-> 300
            2-> 200
            else-> 300
        }
        val offDuration =
                when(flashMode){
            // Only mode 0 uses a long gap: 300 ms on plus 500 ms off gives one blink every 800 ms.
            0-> 500
            1-> 100
            2-> 100
            else-> 100
        }
        TorchController.setBlinking(
            service.torchHost(), flash = true, onDurationMillis = onDuration,
            offDurationMillis = offDuration,
        )
    }
    //break
    if (timeout == -1L) {
        // No timed stop here, so sound, vibration and blinking keep going after the record job is
        // cancelled.
        service.recordJob?.cancel()
        return
    }
    // timeout is in seconds
    delay(timeout * 1000)
    //stop
    if (playSound) service.mediaPlayer?.stop()
    // Stop order does not matter; each effect is switched off on its own.
    service.playJob?.cancel()
    TorchController.setBlinking(
        service.torchHost(), flash = false,
    )
}
