// Stand-in (library internal, not served): an obfuscated value that AdHelper's factory makes.
package i3;

public final class d0_2 {
}
