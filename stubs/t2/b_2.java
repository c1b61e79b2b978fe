// Stand-in (library internal, not served): an obfuscated factory interface that AdHelper implements.
package t2;

public interface b_2 {

    Object m();
}
