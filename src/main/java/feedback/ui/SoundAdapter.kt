/*
 * Lists sound choices as icon-and-title cells. onCreateViewHolder inflates item_sound into a
 * SoundViewHolder. onBindViewHolder takes the SoundModel at the position from the differ, fills
 * the icon and title, and sets the background from the model's isSelected flag. Taps go to an
 * ActionClickListener built with mode 2 and the item.
 */
package feedback.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.lanvatro.findmyphonebyclap.R
import com.lanvatro.findmyphonebyclap.model.SoundModel
import recycler.BaseListAdapter
import recycler.BaseViewHolder

/**
 * Grid of alarm sounds on the main screen; the row of the chosen sound gets the selected look.
 */
class SoundAdapter(diffCallback: ItemDiffCallback) : BaseListAdapter(diffCallback) {

    // Called with the tapped SoundModel.
    @JvmField
    var selectionListener: @JvmSuppressWildcards ((Any?) -> Any?)? = null

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val soundHolder = holder as SoundViewHolder
        val item = differ.currentList[position] as SoundModel
        soundHolder.iv.setImageResource(item.drawable)
        soundHolder.tv.text = item.title
        // Set on every bind in both cases, so a recycled cell never keeps the selected background
        // of an earlier item.
        soundHolder.itemView.setBackgroundResource(
            if (item.isSelected) R.drawable.bg_item_reason_selected_2_feedback else R.drawable.bg_item_reason_unselected_feedback
        )
        soundHolder.itemView.setOnClickListener(ActionClickListener(this, 2, item))
    }

    override fun onCreateViewHolder(parent: RecyclerView): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false)
        return SoundViewHolder(view)
    }

    companion object {
        @JvmField
        val diffCallback = ItemDiffCallback(4)
    }
}
