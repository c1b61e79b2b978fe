// Stand-in (library internal, not served) for the ad utilities TaskCallable reads.
package adutil;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdUtils {

    public static UtilProvider provider;

    /** The uri's query parameters by name. */
    public static Object parseUri(Uri uri) {
        Map<String, String> parameters = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }
}
