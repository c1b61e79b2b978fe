// Stand-in (library internal, not served): an obfuscated keyframe-source interface that AdHelper implements.
package a4;

public interface a_2 {

    boolean isEmpty();

    boolean s(float width);

    d3.a_2 l();

    float j();

    float h();

    boolean i(float alpha);
}
