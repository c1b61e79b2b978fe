package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixed offsets around every item of a list. The flag is kept as given; the offsets alone set the
 * spacing.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final boolean flag;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public SpacingItemDecoration(boolean flag, int left, int top, int right, int bottom) {
        this.flag = flag;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same four offsets, the first and last included. For example, 8, 8,
        // 8, 8 leaves 16 px between neighbours and 8 px at each edge.
        outRect.set(this.left, this.top, this.right, this.bottom);
    }
}
