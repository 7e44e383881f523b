/*
 * Iterates chars from first toward end by step, holding the pending char code as an Int.
 */
package app.ranges

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, end: Char, val step: Int) : CharIterator() {
    private val finalElement: Int = end.code
    private var hasNext: Boolean = if (step > 0) first.compareTo(end) <= 0 else first.compareTo(end) >= 0
    private var next: Int = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // With 'a' to 'e' and step 2 this returns a, c, then e, clearing hasNext so a further call
        // throws.
        if (value == finalElement) {
            if (!hasNext) {
                throw NoSuchElementException()
            }
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
