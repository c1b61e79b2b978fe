/*
 * Copies a collection's elements into arrays and copes with an iterator that yields more or fewer
 * elements than size reported. Both methods size the array from size and fill it from the
 * iterator. They grow it by about half when more elements arrive and trim or null-terminate it
 * when fewer do.
 */
package toolkit.collect

import java.util.Arrays

val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

abstract class CollectionArrays {
    companion object {
        fun toObjectArray(c: Collection<*>): Array<Any?> {
            val size = c.size
            if (size == 0) return EMPTY_ARRAY
            val it = c.iterator()
            if (!it.hasNext()) return EMPTY_ARRAY
            var i = 0
            var r = arrayOfNulls<Any>(size)
            // Each pass stores one element. A full array is returned if the iterator is done, or
            // else grown. A partly filled array is returned as a copy trimmed to i, so a size of 5
            // with 3 elements yielded gives length 3.
            while (true) {
                r[i++] = it.next()
                if (i >= r.size) {
                    if (!it.hasNext()) return r
                    // Grow by about half, capped just below Int.MAX_VALUE
                    var n: Int = (r.size * 3 + 1) ushr 1
                    // ushr reads the tripled size as unsigned, so size 10 grows to 15. Only when
                    // the product wraps past 32 bits, as at 1,500,000,000, does n drop to size or
                    // below; the array then jumps to the cap, or fails if it is already there.
                    if (n <= r.size) {
                        n = 2147483645
                        if (r.size >= 2147483645) throw OutOfMemoryError()
                    }
                    r = Arrays.copyOf(r, n)
                } else if (!it.hasNext()) return i.let { r = Arrays.copyOf(r, it); r }
            }
        }

        fun copyToArray(c: Collection<*>, a: Array<Any?>): Array<Any?> {
            val size = c.size
            var a = a
            if (size == 0) {
                // With no elements, a null in the caller's first slot marks where the contents
                // end.
                if (a.isNotEmpty()) a[0] = null
                return a
            }
            val it = c.iterator()
            if (!it.hasNext()) {
                if (a.isNotEmpty()) a[0] = null
                return a
            }
            var i = 0
            // The caller's array is reused when it is large enough; otherwise a new array with the
            // same component type keeps the result's runtime type.
            var r = if (size <= a.size) a else java.lang.reflect.Array.newInstance(
                a.javaClass.componentType, size
            ) as Array<Any?>
            while (true) {
                r[i++] = it.next()
                if (i >= r.size) {
                    if (!it.hasNext()) return r
                    // Grow by about half, capped just below Int.MAX_VALUE
                    var n: Int = (r.size * 3 + 1) ushr 1
                    if (n <= r.size) {
                        n = 2147483645
                        if (r.size >= 2147483645) throw OutOfMemoryError()
                    }
                    r = Arrays.copyOf(r, n)
                } else if (!it.hasNext()) {
                    // If the caller's array has room left, a null after the last element marks the
                    // end: with a length-4 array and 2 elements, a[2] becomes null and a itself is
                    // returned.
                    if (r === a) {
                        a[i] = null
                        return a
                    }
                    return i.let { r = Arrays.copyOf(r, it); r }
                }
            }
        }
    }
}
