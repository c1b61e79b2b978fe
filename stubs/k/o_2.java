// Stand-in (library internal, not served): an obfuscated Glide type that AdHelper's callbacks take.
package k;

public interface o_2 {
}
