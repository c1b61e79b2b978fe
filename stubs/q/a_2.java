// Stand-in (library internal, not served): the obfuscated rounded card background; e is the
// shadow padding (the maximum elevation), a the corner radius.
package q;

import android.graphics.drawable.ColorDrawable;

public abstract class a_2 extends ColorDrawable {

    public float e;
    public float a;
    public boolean f;
    public boolean g;

    /** Recomputes the drawn bounds, from the given bounds or, when null, the current ones. */
    public abstract void b(Object bounds);
}
