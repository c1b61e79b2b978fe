package torch

import android.content.Context
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TorchController(context: Context) {
    private val cameraManager: CameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * Null when the id list cannot be read or is empty, which makes every torch call a no-op.
     */
    private val cameraId: String? = runCatching {
        cameraManager.cameraIdList[0] ?: "0"
    }.getOrNull()

    private var blinkJob: Job? = null

    fun setTorch(enabled: Boolean) {
        // Failures from the camera service are swallowed so a busy or missing flash never throws
        // to the caller.
        runCatching {
            cameraId?.let { cameraManager.setTorchMode(it, enabled) }
        }
    }

    fun setBlinking(
        enable: Boolean,
        onDuration: Int = 300,
        offDuration: Int = 100,
        repeats: Int = -1,
        onFinished: ((Boolean) -> Unit)? = null,
    ) {
        // Only one blink job runs at a time; starting or stopping always cancels the previous one
        // first.
        blinkJob?.cancel()

        if (enable) {
            // Each call makes a fresh scope, so the job lives only as long as this reference keeps
            // it cancellable.
            blinkJob = CoroutineScope(Dispatchers.Default)
                .launch {
                    // A positive count blinks that many times, otherwise until cancelled
                    if (repeats > 0) {
                        repeat(repeats) {
                            setTorch(true)
                            delay(onDuration.toLong())
                            setTorch(false)
                            delay(offDuration.toLong())
                        }
                    } else {
                        while (isActive) {
                            setTorch(true)
                            delay(onDuration.toLong())
                            setTorch(false)
                            delay(offDuration.toLong())
                        }
                    }
                    // Reached only when a positive count finishes; cancellation throws at a delay
                    // and skips the callback.
                    onFinished?.invoke(true)
                }
        } else {
            // Turns the torch off explicitly, since cancelling mid-cycle can leave it lit, and again
            // once the job has ended, since cancel does not wait for a turn-on already under way.
            blinkJob?.cancel()
            setTorch(false)
            blinkJob?.invokeOnCompletion { setTorch(false) }
        }
    }

    companion object {
        var instance: TorchController? = null

        // Static form for callers that pass the controller (the Service and AlarmPlayback).
        @JvmStatic
        fun setBlinking(torch: TorchController, flash: Boolean, onDurationMillis: Int = 300, offDurationMillis: Int = 100) =
            torch.setBlinking(flash, onDurationMillis, offDurationMillis)
    }
}
