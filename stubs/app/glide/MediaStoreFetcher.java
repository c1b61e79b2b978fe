// Stand-in (library internal, not served) for the media store fetcher: what it would load from,
// and with which loaders and options.
package app.glide;

import android.content.Context;
import android.net.Uri;

import loaders.RequestHandler;
import options.LoadSettings;

public final class MediaStoreFetcher {

    public final Context context;
    public final RequestHandler fileLoader;
    public final RequestHandler streamLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final LoadSettings options;
    public final Class dataClass;

    public MediaStoreFetcher(Context context, RequestHandler fileLoader, RequestHandler streamLoader, Uri uri,
                             int width, int height, LoadSettings options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }
}
