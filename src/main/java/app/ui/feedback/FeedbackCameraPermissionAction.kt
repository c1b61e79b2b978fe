/*
 * After a two-second pause, requests the camera permission for the feedback activity, passing a
 * PermissionCallbackLambda built from that same activity, the value 2 and the same permission
 * array.
 */
package app.ui.feedback

import android.Manifest
import app.permission.PermissionCallbackLambda
import permission.PermissionRequester
import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity
import kotlinx.coroutines.delay

class FeedbackCameraPermissionAction(private val activity: FeedbackActivity) {
    suspend operator fun invoke() {
        delay(2000)
        val resultCode = FeedbackActivity.defaultCode
        val activity = activity
        val perm = arrayOf(Manifest.permission.CAMERA)
        PermissionRequester.request(
            activity,
            perm,
            PermissionCallbackLambda(
                activity,
                2,
                perm,
            ),
        )
    }
}
