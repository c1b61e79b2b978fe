// Stand-in (not a served class) for an invented string helper: hands on to kotlin's trim.
package strings;

import kotlin.text.StringsKt;

public final class StringHelper {

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
