// Stand-in (library internal, not served): an obfuscated Glide cache-key type that AdHelper's disk cache takes.
package g3;

public interface i_2 {
}
