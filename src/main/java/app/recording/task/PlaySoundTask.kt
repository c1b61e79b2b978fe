package app.recording.task

import com.lanvatro.findmyphonebyclap.model.SoundModel
import com.lanvatro.findmyphonebyclap.service.ServiceRecordAudio

/**
 * Plays [sound] from the app's assets on the service's player, looping until it is stopped. A
 * missing or unreadable file leaves the player silent.
 */
fun playSoundTask(service: ServiceRecordAudio, sound: SoundModel) {
    // Nothing plays while the service has no player.
    val player = service.mediaPlayer ?: return
    // runCatching swallows a missing asset or a prepare failure.
    runCatching {
        // reset comes first because setDataSource is only allowed on an idle player.
        player.reset()
        // The player reads only the asset's slice of the packed APK.
        service.assets.openFd(sound.pathAudio).use { fd ->
            player.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
        }
        player.isLooping = true
        player.prepare()
        player.start()
    }
}
