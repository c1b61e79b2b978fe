/*
 * Saves a camera bitmap as a file named by the current epoch milliseconds and inserts its path
 * before the last entry of the feedback activity's images list. A null path from saveBitmapToFile
 * leaves the list untouched.
 */
package app.ui.feedback

import android.graphics.Bitmap
import app.coroutines.saveBitmapToFile
import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackSaveBitmapAction(
    private val bitmap: Bitmap,
    private val activity: FeedbackActivity,
) {
    suspend operator fun invoke() {
        val filename = "${System.currentTimeMillis()}.jpg"
        val imagePath =
            withContext(Dispatchers.IO) {
                saveBitmapToFile(activity, bitmap, filename)
            }
        if (imagePath != null) {
            val updated = activity.images.value ?: mutableListOf<String>()
            updated.add(
                updated.size - 1,
                imagePath,
            )
            activity.images.value = updated
        }
    }
}
