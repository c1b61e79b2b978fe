package app.coroutines

import app.ui.feedback.FeedbackCameraPermissionAction

class CameraPermissionGuard(val callback: FeedbackCameraPermissionAction) {
    suspend operator fun invoke() {
        // Every Throwable from the delayed permission request is caught here, so the Main-launched
        // coroutine never fails.
        try {
            callback()
        } catch (e: Throwable) {
            // the failure is swallowed; only its message is read
            e.message
        }
    }
}
