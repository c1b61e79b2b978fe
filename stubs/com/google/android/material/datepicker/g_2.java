// Stand-in (not a served class) for the R8-merged helper g_2: a linear interpolation step and a
// three-part string join.
package com.google.android.material.datepicker;

public final class g_2 {

    /** (a - b) * c + d: with a = end, b = start, c = fraction, d = start, the value between them. */
    public static float d(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }
}
