/*
 * Growable short buffer whose toArray returns a copy trimmed to size.
 */
package serializers.primitive

class ShortArrayBuilder : FetchChallengeDetailsContinuation() {
    lateinit var buffer: ShortArray

    @JvmField
    var size: Int = 0

    override fun toArray(): Any = buffer.copyOf(size)

    override fun ensureCapacity(capacity: Int) {
        // A 12-slot buffer asked for 30 grows to 30, since 30 exceeds 24.
        if (buffer.size < capacity) {
            // Double-sized growth policy
            buffer = buffer.copyOf(Math.max(capacity, buffer.size * 2))
        }
    }

    override fun getSize(): Int = size
}
