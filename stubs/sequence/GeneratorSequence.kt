// Stand-in (library internal, not served) for the generator that GeneratorSequenceIterator reads:
// the first value, then each next value from the previous one; null ends it.
package sequence

class GeneratorSequence<T : Any>(
    val getInitialValue: () -> T?,
    val getNextValue: (T) -> T?,
)
