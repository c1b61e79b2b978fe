/*
 * Looks up the icon and title of one sound cell once, when the holder is made, so every later bind
 * reuses them.
 */
package feedback.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.lanvatro.findmyphonebyclap.R
import recycler.BaseViewHolder

/**
 * Holder for one sound cell of item_sound: its icon and title.
 */
class SoundViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val iv: AppCompatImageView = requireView(itemView, R.id.iv)
    val tv: AppCompatTextView = requireView(itemView, R.id.tv)

    companion object {
        const val DEFAULT_MODE = 0

        // Fails at creation with the missing view's resource name instead of returning null, so iv
        // and tv are never null.
        private fun <T : View> requireView(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
