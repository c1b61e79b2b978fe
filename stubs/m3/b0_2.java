// Stand-in (library internal, not served): an obfuscated model-loader factory interface that AdHelper implements.
package m3;

public interface b0_2 {

    a0_2 k(f0_2 data);
}
