/*
 * Builds a lazy sequence whose first item comes from initializer and each later item from step
 * applied to the previous one, ending at the first null. Items are computed only when hasNext or
 * next needs them, and each iterator() call restarts from initializer.
 */
package app.sequence

class GeneratorSequence<T : Any>(
    @JvmField val initializer: () -> T?,
    @JvmField val step: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            var nextItem: T? = null

            // -2: not started, -1: item consumed, 0: finished, 1: item ready
            var nextState = -2

            fun computeNext() {
                nextItem = if (nextState == -2) {
                    initializer()
                } else {
                    // nextItem is non-null here, since state -1 is only set after a non-null item
                    // was returned.
                    step(nextItem!!)
                }
                nextState = if (nextItem == null) 0 else 1
            }

            override fun hasNext(): Boolean {
                // A negative state means no item is pending; states 1 and 0 are reused on repeated
                // calls.
                if (nextState < 0) {
                    computeNext()
                }
                return nextState == 1
            }

            override fun next(): T {
                if (nextState < 0) {
                    computeNext()
                }
                if (nextState == 0) {
                    throw NoSuchElementException()
                }
                val result = nextItem as T
                // If initializer gives 1 and step returns it+1 below 3 and null otherwise,
                // iteration yields 1, 2, 3.
                nextState = -1
                return result
            }
        }
    }
}
