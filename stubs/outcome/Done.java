// Stand-in (not a served class) for the invented name of kotlin.Unit as a success value.
package outcome;

import kotlin.Unit;

public final class Done {

    public static final Unit INSTANCE = Unit.INSTANCE;
}
