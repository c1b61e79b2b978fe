// Stand-in (library internal, not served) for the url model GlideUrlModelLoader loads.
package loaders;

public interface ImageUrl {
}
