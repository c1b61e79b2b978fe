/*
 * Lists the feedback screen's attached photos as URI strings, drawing the final list entry as an
 * add-photo tile rather than as an image. The listener is the object that owns the photo list.
 * Click handlers cast it to the feedback activity, both to remove photos and to show the picker.
 */
package feedback.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.OnImageActionListener;

import com.lanvatro.findmyphonebyclap.R;
import kotlin.jvm.internal.Intrinsics;

import databinding.ItemImageBinding;

import androidx.viewbinding.ViewBindings;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;
import recycler.ListDiffer;

public final class ImageAdapter extends BaseListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);

    public final OnImageActionListener listener;

    public ImageAdapter(OnImageActionListener listener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ListDiffer differ = this.differ;
        String item = (String) differ.currentList.get(i);
        // The last index gets the add tile; e.g. with three entries, positions 0 and 1 show photos
        // and position 2 shows the camera tile, so the list needs a trailing placeholder entry.
        int size = differ.currentList.size() - 1;
        Intrinsics.checkNotNull(item);
        if (i == size) {
            imageViewHolder.bindImage(item, true);
        } else {
            imageViewHolder.bindImage(item, false);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_image, recyclerView, false);
        int i = R.id.iv;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, R.id.iv);
        if (appCompatImageView != null) {
            // i is updated before each lookup so the exception below names the first view that is
            // missing.
            i = R.id.iv_delete;
            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(inflate, R.id.iv_delete);
            if (appCompatImageView2 != null) {
                ImageViewHolder imageViewHolder = new ImageViewHolder(this, new ItemImageBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, 1));
                return imageViewHolder;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
