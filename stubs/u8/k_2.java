// Stand-in (not a served class) for the R8-merged holder of kotlin.Unit.
package u8;

import kotlin.Unit;

public final class k_2 {

    public static final Unit a = Unit.INSTANCE;
}
