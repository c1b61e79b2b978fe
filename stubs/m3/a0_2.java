// Stand-in (library internal, not served): an obfuscated model-loader type that AdHelper's factory returns.
package m3;

public interface a0_2 {
}
