// Stand-in (library internal, not served): an obfuscated multi-model-loader type that AdHelper's factory takes.
package m3;

public interface f0_2 {
}
