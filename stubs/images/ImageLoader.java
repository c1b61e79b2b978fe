// Stand-in (not a served class) for an invented image helper: hands on to Glide.
package images;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageLoader {

    public static void load(ImageView imageView, Context context, int resourceId) {
        Glide.with(context).load(resourceId).into(imageView);
    }
}
