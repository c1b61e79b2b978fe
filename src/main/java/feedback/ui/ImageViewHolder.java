/*
 * Binds one cell of the photo list either as the add tile or as a photo with a delete button.
 */
package feedback.ui;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanvatro.findmyphonebyclap.R;

import androidx.core.content.ContextCompat;

import databinding.ItemImageBinding;

import recycler.BaseViewHolder;

public final class ImageViewHolder extends BaseViewHolder {

    public static final int DEFAULT_MODE = 0;
    public final ItemImageBinding binding;

    public final ImageAdapter adapter;

    public ImageViewHolder(ImageAdapter imageAdapter, ItemImageBinding itemImageBinding) {
        super(itemImageBinding.rootLayout);
        this.adapter = imageAdapter;
        this.binding = itemImageBinding;
    }

    public final void bindImage(String item, boolean isLastItem) {
        if (isLastItem) {
            // The tile is padded on all sides so the camera icon sits smaller inside its
            // background; tapping it opens the image picker.
            int dimensionPixelSize = this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen._11sdp);
            this.binding.ivImage.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
            this.binding.ivImage.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.bg_item_reason_2));
            ((AppCompatImageView) this.binding.ivImage).setImageResource(R.drawable.ic_camera_1);
            // The tile has no photo to delete, so the delete icon is hidden.
            this.binding.ivDelete.setVisibility(View.GONE);
            this.binding.ivImage.setOnClickListener(new NavigationClickListener(0, this.adapter));
            return;
        }
        // A holder that showed the add tile is reused for photos, so the tile's look is undone.
        this.binding.ivImage.setPadding(0, 0, 0, 0);
        this.binding.ivImage.setBackground(null);
        this.binding.ivImage.setOnClickListener(null);
        this.binding.ivDelete.setVisibility(View.VISIBLE);
        ((AppCompatImageView) this.binding.ivImage).setImageURI(Uri.parse(item));
        this.binding.ivDelete.setOnClickListener(new ActionClickListener(this.adapter, 1, item));
    }
}
