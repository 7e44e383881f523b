/*
 * Closed ULong range with step 1; first and last come from ULongProgression, and start and
 * endInclusive read them.
 */
package app.ranges

@SinceKotlin("1.5")
class ULongRange(
    start: ULong,
    endInclusive: ULong
) : ULongProgression(start, endInclusive, 1uL),
    ClosedRange<ULong>,
    OpenEndRange<ULong> {
    override val start: ULong
        get() = first

    override val endInclusive: ULong
        get() = last

    @Deprecated("Can throw an exception when it's impossible to represent the value with ULong type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    @SinceKotlin("1.9")
    override val endExclusive: ULong
        get() {
            // last + 1 would wrap to zero at MAX_VALUE, so that case throws instead.
            if (last == ULong.MAX_VALUE) {
                throw IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            }
            return last + 1u
        }

    override fun contains(value: ULong): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal regardless of bounds, matching hashCode returning -1 for every
     * empty range.
     */
    override fun equals(other: Any?): Boolean =
        other is ULongRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Folds each bound's high half into its low half.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first xor (first shr 32)).toInt() + (last xor (last shr 32)).toInt())

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * Start MAX_VALUE above end MIN_VALUE makes first > last, so isEmpty holds.
         */
        val EMPTY = ULongRange(ULong.MAX_VALUE, ULong.MIN_VALUE)
    }
}
