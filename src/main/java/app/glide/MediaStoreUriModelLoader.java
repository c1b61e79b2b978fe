/*
 * Builds load entries for content URIs that point into the media store. It hands a fetcher both
 * loaders, the URI, the requested size, the options and the data class. handles limits this loader
 * to media store URIs on API 29 and above.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import options.LoadSettings;

import loaders.LoadEntry;
import loaders.RequestHandler;

import keys.ValueKey;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

public final class MediaStoreUriModelLoader implements RequestHandler {
    public final RequestHandler fileLoader;
    public final Context context;

    public final RequestHandler streamLoader;
    public final Class dataClass;

    public MediaStoreUriModelLoader(Context context, RequestHandler fileLoader, RequestHandler streamLoader, Class dataClass) {
        // The application context is kept rather than the caller's, so a loader held for a long
        // time does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadEntry buildLoadData(Object model, int width, int height, LoadSettings options) {
        Uri input = (Uri)model;
        // The key wraps only the URI, so the same URI requested at different sizes or options maps
        // to the same key.
        return new LoadEntry(new ValueKey(input), new MediaStoreFetcher(context, this.fileLoader, this.streamLoader, input, width, height, options, this.dataClass));
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri)model;
        // The version check runs first. On API 28 or lower the URI is never inspected, and false
        // is returned.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }
}
