// Stand-in (library internal, not served) for a model loader.
package loaders;

import options.LoadSettings;

public interface RequestHandler {

    LoadEntry buildLoadData(Object model, int width, int height, LoadSettings options);

    boolean handles(Object model);
}
