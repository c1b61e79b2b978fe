// Stand-in (library internal, not served): the disk cache's journal charset.
package app.diskcache;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DiskCacheUtil {

    public static final Charset CHARSET = StandardCharsets.US_ASCII;
}
