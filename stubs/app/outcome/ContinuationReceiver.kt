// Stand-in (library internal, not served) for the OutcomeReceiver that resumes a coroutine with a
// platform call's result or error.
package app.outcome

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Unlike the androidx receiver, which resumes only on the first result or error, this stub resumes
 * on every call, so a second call can throw.
 */
class ContinuationReceiver<R, E : Throwable>(private val continuation: Continuation<R>) : OutcomeReceiver<R, E> {

    override fun onResult(result: R) = continuation.resume(result)

    override fun onError(error: E) = continuation.resumeWithException(error)
}
