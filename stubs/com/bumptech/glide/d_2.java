// Stand-in (not a served class) for the R8-merged helper d_2: hands on to ContextCompat and
// Glide's MediaStoreUtil.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

public final class d_2 {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static boolean n(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }
}
