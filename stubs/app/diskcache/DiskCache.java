// Stand-in (library internal, not served): the disk LRU cache that DiskCacheEntry and TaskCallable
// work on (Glide's DiskLruCache keeps these members private).
package app.diskcache;

import java.io.File;
import java.io.IOException;

public abstract class DiskCache {

    public int valueCount;
    public File directory;
    public Object journal;
    public int redundantOpCount;

    /** Drops least recently used entries until the cache fits its size limit. */
    public abstract void trimToSize() throws IOException;

    /** Whether the journal holds enough redundant lines to be rewritten. */
    public abstract boolean journalRebuildRequired();

    /** Rewrites the journal from the current entries. */
    public abstract void rebuildJournal() throws IOException;
}
