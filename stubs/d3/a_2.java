// Stand-in (library internal, not served): an obfuscated keyframe type that AdHelper's keyframe source returns.
package d3;

public interface a_2 {
}
