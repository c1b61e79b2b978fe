// Stand-in (library internal, not served) for the owner of the model cache GlideUrlModelLoader
// reuses urls through.
package shared;

public class AdCallback {

    public Object cache;
}
