// Stand-in (library internal, not served): an obfuscated disk-cache interface that AdHelper implements.
package l3;

import java.io.File;

import g3.i_2;
import i3.k_2;

public interface c_2 {

    File f(i_2 key);

    void g(i_2 key, k_2 writer);
}
