// Stand-in (library internal, not served): an obfuscated cache-key updater interface that AdHelper implements.
package g3;

import java.security.MessageDigest;

public interface j_2 {

    void c(byte[] data, Object value, MessageDigest messageDigest);
}
