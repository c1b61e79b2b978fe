/*
 * Handles activity results for the feedback screen and picks its branch by the requestType fixed
 * at construction, not by anything in the result. A camera thumbnail is saved to a file through
 * FeedbackSaveBitmapAction, and a gallery URI is added directly; both land in the activity's
 * images list. Request type 2 shows the success dialog, and every other unlisted type launches a
 * delayed camera permission request. Coroutine work starts in a fresh Main-dispatcher scope that
 * is not kept.
 */
package app.ui.feedback

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.coroutines.CameraPermissionGuard
import app.coroutines.SaveBitmapGuard
import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackResultCallback(
    private val feedbackActivity: FeedbackActivity,
    private val requestType: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (requestType) {
            CAMERA -> {
                val resultCode = FeedbackActivity.defaultCode
                if (result.resultCode == Activity.RESULT_OK) {
                    val extras = result.data?.extras
                    // A camera app that returns no thumbnail adds nothing.
                    val imageBitmap = extras?.get("data") as? Bitmap ?: return
                    val listener =
                        FeedbackSaveBitmapAction(
                            imageBitmap,
                            feedbackActivity,
                        )
                    // The save runs on the main thread. The action itself switches to IO for the
                    // file write.
                    CoroutineScope(Dispatchers.Main).launch {
                        SaveBitmapGuard(listener)()
                    }
                }
            }

            GALLERY -> {
                val resultCode = FeedbackActivity.defaultCode
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data?.data
                    uri?.let {
                        val updated = feedbackActivity.images.value ?: mutableListOf<String>()
                        // Inserting at size - 1 keeps the current last entry at the end, so [a, b,
                        // c] becomes [a, b, uri, c]. On an empty list the index is -1, and add
                        // throws IndexOutOfBoundsException.
                        updated.add(
                            updated.size - 1,
                            it.toString(),
                        )
                        feedbackActivity.images.value = updated
                    }
                }
            }

            SUCCESS_SEND_DIALOG -> {
                val resultCode = FeedbackActivity.defaultCode
                val resultcoede = result.resultCode
                feedbackActivity.showSuccessDialog()
            }

            else -> {
                val resultCode = FeedbackActivity.defaultCode
                // Any request type other than the three constants ends up here.
                // CameraPermissionGuard catches and discards whatever the permission action
                // throws.
                val listener =
                    FeedbackCameraPermissionAction(
                        feedbackActivity,
                    )
                CoroutineScope(Dispatchers.Main).launch {
                    CameraPermissionGuard(listener)()
                }
            }
        }
    }

    companion object {
        const val GALLERY = 1
        const val CAMERA = 0
        const val SUCCESS_SEND_DIALOG = 2
    }
}
