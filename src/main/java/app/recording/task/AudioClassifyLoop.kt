/*
 * Repeatedly reads an AudioRecord without blocking, turns the samples into floats in the
 * TensorAudio buffer, and runs the classifier on them. When the best category scoring above 0.3
 * has one of a fixed set of class indices, it suspends on ServiceRecordAudio.playAudio, passing
 * its own continuation. The loop waits sampleIntervalMs between passes. It ends when the coroutine
 * is cancelled or any of the three inputs is null.
 */
package app.recording.task

import android.media.AudioFormat
import android.media.AudioRecord
import com.lanvatro.findmyphonebyclap.service.ServiceRecordAudio
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.tensorflow.lite.support.audio.TensorAudio
import org.tensorflow.lite.task.audio.classifier.AudioClassifier

suspend fun CoroutineScope.audioClassifyLoop(
    record: AudioRecord?,
    audioClassifier: AudioClassifier?,
    tensor: TensorAudio?,
    service: ServiceRecordAudio,
) {
    // The parameters never change, so a null input ends the loop on its first pass.
    while (coroutineContext.isActive) {
        if (record == null || audioClassifier == null || tensor == null) {
            break
        }

            val format = record.format
            val audioFormat =
                TensorAudio.TensorAudioFormat.builder()!!
                    .setChannels(format.channelCount)
                    .setSampleRate(format.sampleRate)
                    .build()
            // Fails on every pass if the tensor was built for a different channel count or sample
            // rate than the recorder.
            require(tensor.format == audioFormat) { "Incompatible audio format." }


            val readSize: Int
            if (record.audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                // Each read asks for the recorder's whole buffer: 2 channels × 1024 frames = 2048
                // values; a non-blocking read may return fewer or zero.
                val sampleSize = record.channelCount * record.bufferSizeInFrames
                val newData = FloatArray(sampleSize)
                readSize =
                    record.read(newData, 0, newData.size, AudioRecord.READ_NON_BLOCKING)
                if (readSize > 0) {
                    tensor.load(newData, 0, readSize)
                }
            } else if (record.audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                val sampleSize = record.channelCount * record.bufferSizeInFrames
                val newData = ShortArray(sampleSize)
                readSize =
                    record.read(newData, 0, newData.size, AudioRecord.READ_NON_BLOCKING)
                if (readSize > 0) {
                    require(readSize <= sampleSize) {
                        String.format(
                            "Index out of range. offset (%d) + size (%d) should <= newData.length (%d)",
                            0, readSize, sampleSize
                        )
                    }
                    // Only the readSize values actually read are converted and loaded, so a short
                    // read is not padded with stale zeros.
                    val floatData = FloatArray(readSize)
                    for (i in 0 until readSize) {
                        // Normalize the short values to float.
                        // The maximum short value (32767) maps to 1.0f.
                        floatData[i] =
                            newData[i].toFloat() * 1.0f / Short.MAX_VALUE
                    }
                    tensor.load(floatData, 0, readSize)
                }
            } else {
                throw IllegalArgumentException(
                    "Unsupported encoding. Requires ENCODING_PCM_16BIT or ENCODING_PCM_FLOAT."
                )
            }
            // Error codes are negative, so the loading branches skipped them. A read of 0 is not
            // an error and falls through to classification on the buffer's previous contents.
            if (readSize == AudioRecord.ERROR_INVALID_OPERATION) {
                throw IllegalStateException("AudioRecord.ERROR_INVALID_OPERATION")
            } else if (readSize == AudioRecord.ERROR_BAD_VALUE) {
                throw IllegalStateException("AudioRecord.ERROR_BAD_VALUE")
            } else if (readSize == AudioRecord.ERROR_DEAD_OBJECT) {
                throw IllegalStateException("AudioRecord.ERROR_DEAD_OBJECT")
            } else if (readSize == AudioRecord.ERROR) {
                throw IllegalStateException("AudioRecord.ERROR")
            }


            val audioClasifications = audioClassifier?.classify(tensor)
            val yamnetCategories = audioClasifications!![0].categories
            // Sorting by descending score puts the top category first: scores 0.4 and 0.7 give 0.7
            // as filter[0].
            val filter0 = yamnetCategories.filter { it.score > 0.3f }
            val filter = if (filter0.size > 1) {
                filter0.sortedWith(compareByDescending { it.score })
            } else {
                filter0
            }
            if (filter.isNotEmpty()) {


                val category = filter[0]


                // YAMNet class indices that trigger the alarm
                when (category.index) {
                    // Both branches make the same call; any other index just moves on to the
                    // delay.
                    56, 57, 58 -> {
                        // The loop resumes only when playAudio returns without suspending, or
                        // resumes the continuation it was given.
                        suspendCoroutineUninterceptedOrReturn<Unit> { ServiceRecordAudio.playAudio(service, it) }
                    }

                    79, 35, 396, 426, 479 -> {
                        suspendCoroutineUninterceptedOrReturn<Unit> { ServiceRecordAudio.playAudio(service, it) }
                    }
                }
            }
            // This delay is also where cancellation is checked between passes.
            delay(service.sampleIntervalMs)
        }
    }
