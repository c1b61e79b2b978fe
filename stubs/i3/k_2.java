// Stand-in (library internal, not served): an obfuscated disk-cache writer type that AdHelper's disk cache takes.
package i3;

public interface k_2 {
}
