// Stand-in (library internal, not served) for the pooled key of the model cache: equal models give
// equal keys.
package loaders;

import java.util.ArrayDeque;
import java.util.Objects;

public final class ModelKey {

    public static final ArrayDeque<ModelKey> POOL = new ArrayDeque<>();

    private Object model;

    public static ModelKey obtain(Object model) {
        ModelKey key;
        synchronized (POOL) {
            key = POOL.poll();
        }
        if (key == null) {
            key = new ModelKey();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object other) {
        // Unlike Glide's model key, width and height are not compared.
        return other instanceof ModelKey && Objects.equals(model, ((ModelKey) other).model);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(model);
    }
}
