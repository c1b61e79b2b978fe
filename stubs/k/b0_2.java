// Stand-in (library internal, not served): an obfuscated Glide callback interface that AdHelper implements.
package k;

public interface b0_2 {

    void d(o_2 resource, boolean isLoadedFromUrl);

    boolean p(o_2 data);
}
