// Stand-in (not a served class) for the invented name of Kotlin's array-as-collection wrapper.
package collection;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class ArrayCollection extends AbstractCollection<Object> {

    public final Object[] values;

    /** isVarargs only says where the array came from; it changes nothing here. */
    public ArrayCollection(Object[] values, boolean isVarargs) {
        // Kotlin's own wrapper may return this very array from toArray when isVarargs is set. This
        // stub's toArray always copies.
        this.values = values;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }
}
