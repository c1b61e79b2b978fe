/*
 * Builds load entries for image URL models and, when a cache owner is present, swaps each URL for
 * an equal one already held in its LRU store so equal URLs share one instance. The lookup key is
 * taken from a shared pool and offered back to it right after the read. A fresh key is obtained
 * for the insert because the store keeps that key. Each entry pairs the URL with a fetcher that is
 * given the timeout read from the load settings.
 */
package app.glide;

import shared.AdCallback;

import options.LoadSetting;
import options.LoadSettings;

import java.util.ArrayDeque;

import loaders.ImageUrl;
import loaders.LoadEntry;
import loaders.ModelKey;
import loaders.RequestHandler;

public final class GlideUrlModelLoader implements RequestHandler {
    /**
     * Created with the value 2500. buildLoadData reads it back from the options as an Integer and
     * passes it to the fetcher.
     */
    public static final LoadSetting timeoutOption = LoadSetting.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final AdCallback urlLoader;

    public GlideUrlModelLoader(AdCallback urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final LoadEntry buildLoadData(Object model, int width, int height, LoadSettings options) {
        ImageUrl url = (ImageUrl)model;
        AdCallback cacheOwner = this.urlLoader;
        // With no cache owner, the incoming URL is used as it is and no pool key is taken.
        if (cacheOwner != null) {
            // reuse an equal cached url, or remember this one
            ModelKey key = ModelKey.obtain(url);
            Object cached = ((cache.LruStore)cacheOwner.cache).get(key);
            ArrayDeque pool = ModelKey.POOL;
            synchronized (pool) {
                pool.offer(key);
            }

            ImageUrl result = (ImageUrl)cached;
            if (cached == null) {
                key = ModelKey.obtain(url);
                ((cache.LruStore)cacheOwner.cache).put(key, url);
                result = url;
            }

            url = (ImageUrl)result;
        }

        // The URL itself serves as the entry's key, so a URL that matched the cache yields the
        // cached instance as both key and fetch source.
        return new LoadEntry(url, new com.bumptech.glide.load.data.l_2(url, (Integer)options.get(timeoutOption)));
    }

    @Override
    public final boolean handles(Object model) {
        // Every model is accepted, and the cast fails at once for a model that is not an ImageUrl.
        ImageUrl url = (ImageUrl)model;
        return true;
    }
}
