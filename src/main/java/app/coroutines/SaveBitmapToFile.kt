package app.coroutines

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Writes [bitmap] as a JPEG to cacheDir/feedback/[filename] and returns its FileProvider content
 * URI as a string, or null when it could not be written.
 */
fun saveBitmapToFile(context: Context, bitmap: Bitmap, filename: String): String? {
    return try {
        val dir = File(context.cacheDir, "feedback")
        // The result of mkdirs is not checked. If the folder is still missing, opening the file
        // throws and null comes back.
        dir.mkdirs()
        val file = File(dir, filename)
        // Quality is 90 of 100. A file already there with the same name is overwritten.
        val written = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (!written) return null
        // The authority and the cache path are those of the manifest's provider (@xml/file_paths).
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file).toString()
    } catch (e: Exception) {
        // Any failure gives null, including an authority the provider does not serve.
        null
    }
}
