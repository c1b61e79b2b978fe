// Stand-in (library internal, not served) for a cache key made of one object.
package keys;

public final class ValueKey {

    public final Object value;

    public ValueKey(Object value) {
        this.value = value;
    }
}
