// Stand-in (library internal, not served) for the measurement calls: each suspends on the platform
// android.adservices.measurement.MeasurementManager, as ads.topics.TopicsSource does for topics.
package intent

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import app.outcome.ContinuationReceiver
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementResolver(private val mm: MeasurementManager) {

    /** The measurement API status. */
    suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine {
        val receiver: OutcomeReceiver<Int, Exception> = ContinuationReceiver(it)
        mm.getMeasurementApiStatus(Executor(Runnable::run), receiver)
    }

    /** Registers a trigger; the uri must not be null. */
    suspend fun registerTrigger(uri: Uri?) {
        suspendCancellableCoroutine<Any> {
            val receiver: OutcomeReceiver<Any, Exception> = ContinuationReceiver(it)
            mm.registerTrigger(uri!!, Executor(Runnable::run), receiver)
        }
    }

    /** Registers a source, with the input event that led to it if any. */
    suspend fun registerSource(uri: Uri, event: InputEvent?) {
        suspendCancellableCoroutine<Any> {
            val receiver: OutcomeReceiver<Any, Exception> = ContinuationReceiver(it)
            mm.registerSource(uri, event, Executor(Runnable::run), receiver)
        }
    }
}
