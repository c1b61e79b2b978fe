// Stand-in (library internal, not served) for the model cache: Glide's LruCache.
package cache;

import com.bumptech.glide.util.LruCache;

public final class LruStore extends LruCache<Object, Object> {

    public LruStore(long maxSize) {
        super(maxSize);
    }
}
