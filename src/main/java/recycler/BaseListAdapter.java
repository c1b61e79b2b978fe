/*
 * Keeps the shown list in a ListDiffer and sizes the adapter by it, and submitList swaps that list
 * and redraws. The framework's create call is routed to the subclass hook with the parent cast to
 * RecyclerView.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter without diffing: each submitted list replaces the shown one and redraws it all.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public final ListDiffer differ = new ListDiffer();

    protected BaseListAdapter(DiffItemCallback diffCallback) {
    }

    public void submitList(List list) {
        // A null list is shown as empty, so getItemCount never sees null.
        differ.currentList = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return differ.currentList.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent);
}
