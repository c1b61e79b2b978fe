/*
 * Repeats a saved vibration pattern every two seconds until the coroutine is cancelled, as happens
 * when alarmPlayback's playJob is cancelled. The pattern is chosen from the saved mode. The
 * vibrator is fetched once and stored in service.vibrator before the loop starts.
 */
package app.recording.task

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.lanvatro.findmyphonebyclap.service.ServiceRecordAudio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.vibrationLoop(service: ServiceRecordAudio) {
        val preference = service.prefs.preferences



        val vibrationPattern =
            when (preference.getInt(
                "save vibration mode",
                1
            )) {
                // A missing setting defaults to 1, and unknown values also fall back to the medium
                // pattern.
                0 -> service.vibrationPatternShort
                1 -> service.vibrationPatternMedium
                2 -> service.vibrationPatternLong

                else -> service.vibrationPatternMedium
            }
        // Get instance of Vibrator from current Context
        service.vibrator = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.S){
            (service.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
                    as? VibratorManager)?. defaultVibrator
        }else{
            // A failed cast in either branch leaves service.vibrator null; the loop then keeps
            // running without vibrating.
            @Suppress("DEPRECATION")
            service.getSystemService(
                Context.VIBRATOR_SERVICE
            ) as? Vibrator
        }
        while (coroutineContext.isActive) {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                // A repeat index of -1 plays the pattern once; the loop does the repeating.
                service. vibrator?.vibrate(
                    VibrationEffect.createWaveform(
                        vibrationPattern,
                        -1
                    )
                )
            }else{
                @Suppress("DEPRECATION")
                service.vibrator?.vibrate(vibrationPattern, -1)

            }
            // vibrate returns without waiting, so the gap counts from when a pattern starts. A
            // pattern longer than 2 s is replaced by the next call.
            delay(2000)

        }
    }
