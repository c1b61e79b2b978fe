// Stand-in (library internal, not served): an obfuscated holder of a kind and the object it acts for.
package g;

public final class t_2 {

    public final int kind;
    public final Object target;

    public t_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
