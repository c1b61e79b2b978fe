// Stand-in (library internal, not served): the obfuscated card-view delegate AdHelper's
// updateCardRadius takes; t is the card background, u the CardView.
package com.google.android.gms.internal.measurement;

public abstract class r4_2 {

    public Object t;
    public Object u;

    /** Whether the card keeps content clear of its rounded corners. */
    public abstract boolean L();

    /** Sets the padding the card's shadow takes. */
    public abstract void X(int left, int top, int right, int bottom);
}
