/*
 * Gives row holders a shared base and a short accessor for their position in the bound adapter.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the BaseListAdapter lists.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public final int position() {
        return getBindingAdapterPosition();
    }
}
