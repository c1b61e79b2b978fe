// Stand-in (not a served class) for the R8-merged holder of the default dispatcher.
package l9;

import q9.d_2;

public final class f0_2 {

    public static final d_2 a = new d_2();
}
