// Stand-in (library internal, not served): an obfuscated bitmap-pool interface that AdHelper implements.
package k3;

import android.graphics.Bitmap;

public interface a_2 {

    Bitmap a(int width, int height, Bitmap.Config config);

    Bitmap e(int width, int height, Bitmap.Config config);

    void b(Bitmap bitmap);

    void o(int level);

    void t();
}
