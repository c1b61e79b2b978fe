package app.coroutines

import app.ui.feedback.FeedbackSaveBitmapAction

class SaveBitmapGuard(val callback: FeedbackSaveBitmapAction) {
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
