// Stand-in (library internal, not served): the obfuscated padding helper of a card with a shadow.
// The padding is the shadow size, plus the part of the corner radius outside the content when
// corner overlap is prevented; the vertical shadow is 1.5 times the horizontal.
package q;

public final class b_2 {

    private static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float a(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public static float b(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners
                ? (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius)
                : maxShadowSize * 1.5f;
    }
}
