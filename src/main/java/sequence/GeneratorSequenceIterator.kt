/*
 * Iterates a GeneratorSequence lazily: the first value comes from getInitialValue, each later one
 * from getNextValue applied to the previous value, and a null ends iteration.
 */
package sequence

class GeneratorSequenceIterator<T : Any>(
    private val generator: GeneratorSequence<T>
) : Iterator<T> {

    private var nextValue: T? = null
    /**
     * -2 means not started, -1 value consumed, 0 finished, 1 value ready.
     */
    private var state: Int = -2

    private fun computeNext() {
        nextValue = if (state == -2) generator.getInitialValue()
        else generator.getNextValue(nextValue!!)

        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()

        val result = nextValue as T
        state = -1
        return result
    }
}
