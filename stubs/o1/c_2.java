// Stand-in (library internal, not served): an obfuscated profile-installer diagnostics interface that AdHelper implements.
package o1;

public interface c_2 {

    void r(int resultCode, Object data);

    void q();
}
