// Stand-in (not a served class) for the invented name of a one-argument kotlin function.
package functional;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction extends Function1<Object, Object> {
}
