// Stand-in (library internal, not served) for a model loader's load data: the cache key and the
// fetcher.
package loaders;

public final class LoadEntry {

    public final Object key;
    public final Object fetcher;

    public LoadEntry(Object key, Object fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
