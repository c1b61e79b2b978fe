// Stand-in (library internal, not served): an obfuscated uncaught-throwable strategy interface that AdHelper implements.
package j3;

public interface d_2 {

    void n(Throwable t);
}
