/*
 * Holds one cache key's per-value lengths and the clean and temporary file paths for each value
 * slot, plus edit state fields that are set elsewhere.
 */
package app.diskcache;

import com.bumptech.glide.l_2;

import java.io.File;

public final class DiskCacheEntry {
    public final DiskCache cache;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean dirty;
    public l_2 editor;
    public long sequenceNumber;

    /**
     * Prefixes every length with a space, so lengths {12, 7} give " 12 7" and an empty array gives
     * an empty string.
     */
    public final String lengthsToString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (long append : this.lengths) {
            stringBuilder.append(' ').append(append);
        }
        return stringBuilder.toString();
    }

    public DiskCacheEntry(DiskCache disklrucache, String str) {
        this.cache = disklrucache;
        this.key = str;
        this.lengths = new long[disklrucache.valueCount];
        this.cleanFiles = new File[disklrucache.valueCount];
        this.dirtyFiles = new File[disklrucache.valueCount];

        // Reuses one builder trimmed back to "key." on each pass: for key "a" and two values, the
        // files are a.0, a.0.tmp, a.1 and a.1.tmp in the cache directory.
        StringBuilder stringBuilder = new StringBuilder(str).append('.');
        int length = stringBuilder.length();
        for (int i = 0; i < disklrucache.valueCount; ++i) {
            stringBuilder.append(i);
            this.cleanFiles[i] = new File(disklrucache.directory, stringBuilder.toString());
            stringBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(disklrucache.directory, stringBuilder.toString());
            stringBuilder.setLength(length);
        }
    }
}
