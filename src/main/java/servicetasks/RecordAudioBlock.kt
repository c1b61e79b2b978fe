/*
 * Wraps the audio classification loop in a suspend function so it can be launched as a coroutine.
 * The recorder, classifier and tensor are stored as given, possibly null, and are handed with the
 * service to audioClassifyLoop on the launching scope.
 */
package servicetasks

import android.media.AudioRecord
import app.recording.task.audioClassifyLoop
import com.lanvatro.findmyphonebyclap.service.ServiceRecordAudio
import kotlinx.coroutines.CoroutineScope
import org.tensorflow.lite.support.audio.TensorAudio
import org.tensorflow.lite.task.audio.classifier.AudioClassifier
import kotlin.coroutines.Continuation

/**
 * Coroutine body of the service's record job: the classify loop over the recorder's audio.
 */
class RecordAudioBlock(
    private val record: AudioRecord?,
    private val classifier: AudioClassifier?,
    private val tensor: TensorAudio?,
    private val service: ServiceRecordAudio,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = p1.audioClassifyLoop(record, classifier, tensor, service)
}
