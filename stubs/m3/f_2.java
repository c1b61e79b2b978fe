// Stand-in (library internal, not served): an obfuscated model loader made of a kind and its factory.
package m3;

import g.t_2;

public final class f_2 implements a0_2 {

    public final int kind;
    public final t_2 factory;

    public f_2(int kind, t_2 factory) {
        this.kind = kind;
        this.factory = factory;
    }
}
