package app.coroutines

import app.ui.feedback.FeedbackEmailSender
import app.ui.feedback.FeedbackSaveBitmapAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveBitmapGuard(val callback: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    constructor(a: FeedbackSaveBitmapAction) : this({ a() })

    // FeedbackClickListener (Java) hands in the e-mail sender with a null continuation.
    constructor(s: FeedbackEmailSender, c: Continuation<*>?) : this({ s.invokeSuspend(Unit) })

    // Lets the guard be launched directly as a coroutine block.
    override suspend fun invoke(p1: CoroutineScope): Unit = invoke()

    suspend operator fun invoke() {
        // Any Throwable from the action, cancellation included, is caught, so the launched
        // coroutine never fails.
        try {
            callback()
        } catch (e: Throwable) {
            // the failure is swallowed; only its message is read
            e.message
        }
    }
}
