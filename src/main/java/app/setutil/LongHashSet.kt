package app.setutil

import app.errors.throwIllegalArgumentException

/**
 * Open-addressing set of primitive longs. The literal `-0x7f7f7f7f7f7f7f80L` used below is
 * `0x8080808080808080`, the high bit of every byte in a group of 8 control bytes.
 */
class LongHashSet(capacity: Int) {
    /**
     * Number of slots; also used to wrap probe offsets.
     */
    @JvmField
    internal var mask: Int = 0

    @JvmField
    internal var size: Int = 0

    /**
     * The remaining number of elements that can be added before the table needs to grow.
     */
    @JvmField
    internal var growthLeft: Int = 0

    /**
     * One control byte per slot, packed 8 to a `Long`. A byte below `0x80` marks a full slot and holds
     * the low 7 bits of the element's hash; `0x80` marks an empty slot and `0xFF` the end of the table.
     */
    @JvmField
    internal var controlBytes: LongArray = OffsetGroups

    @JvmField
    internal var slots = LongArray(0)

    /**
     * A negative capacity is rejected; zero is allowed.
     */
    init {
        if (capacity < 0) {
            throwIllegalArgumentException("Capacity must be a positive value.")
        }
        initCapacity(capacity.capacityForSize())
    }

    /**
     * Tests whether a specified [element] is present in this set.
     *
     * @return `true` if the [element] is present, `false` otherwise.
     */
    operator fun contains(element: Long): Boolean {
        // The low 7 bits of the spread hash become the tag kept in a full slot's control byte, and
        // the remaining bits pick the first slot to probe.
        val hash = element.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        val tag = spread and 0x7f
        val probeMask = mask
        var probeOffset = (spread ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val metadata = controlBytes
            // probeOffset / 8 picks the word and (probeOffset % 8) × 8 the bit shift. A group can
            // straddle two words, which is why the table keeps a spare trailing word.
            val index = probeOffset shr 3
            // When offset is 0, Long shl 64 acts as shl 0, so the sign mask (-offset shr 63) drops
            // the second word instead of ORing it in unshifted.
            val offset = (probeOffset and 7) shl 3
            // Read 8 control bytes starting at an unaligned slot
            val group = (metadata[index] ushr offset) or
                ((metadata[index + 1] shl (64 - offset)) and (-offset.toLong() shr 63))
            // XOR with the tag repeated in all 8 bytes turns each matching byte into zero.
            val matches = (tag.toLong() * 0x0101010101010101L) xor group
            // This sets bit 7 of each zero byte. A borrow can also flag a byte above a real match,
            // so each candidate is confirmed against slots.
            var candidates = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (candidates != 0L) {
                // Trailing zero bits / 8 gives the byte position in the group, which is added to
                // the probe start and wrapped.
                val slot = ((candidates.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (slots[slot] == element) return true
                candidates = candidates and (candidates - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return false
            // The step grows by 8 each round, giving offsets 8, 24, 48 and so on from the start.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    /**
     * Returns the first slot on hash1's probe sequence whose control byte has bit 7 set and bit 0
     * clear. That includes 0x80 but never the 0xFF end marker, and the loop continues until such a
     * byte is found.
     */
    fun findInsertSlot(hash1: Int): Int {
        val probeMask = mask
        var probeOffset = hash1 and probeMask
        var probeIndex = 0
        while (true) {
            val metadata = controlBytes
            val index = probeOffset shr 3
            val offset = (probeOffset and 7) shl 3
            val group = (metadata[index] ushr offset) or
                ((metadata[index + 1] shl (64 - offset)) and (-offset.toLong() shr 63))
            val available = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (available != 0L) {
                return (probeOffset + (available.countTrailingZeroBits() shr 3)) and probeMask
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    fun initCapacity(capacity: Int) {
        val slotsCapacity = if (capacity > 0) maxOf(7, capacity.bucketCapacity()) else 0
        mask = slotsCapacity

        // One word holds 8 control bytes, rounded so a spare word follows the last slot: 7 slots
        // need (7 + 15) and ~7 = 16 bytes, i.e. 2 words. Every byte starts as 0x80, empty.
        controlBytes = if (slotsCapacity == 0) OffsetGroups else LongArray(((slotsCapacity + 15) and 7.inv()) shr 3).apply { fill(-0x7f7f7f7f7f7f7f80L) }

        // Mark the byte after the last slot as the end of the table so scans stop there
        val index = slotsCapacity shr 3
        // For 7 slots the marker goes in byte 7 of word 0, at bit 56.
        val bit = (slotsCapacity and 7) shl 3
        val mask = 0xFFL shl bit
        controlBytes[index] = (controlBytes[index] and mask.inv()) or mask

        // Subtracts the current size so elements already held stay charged against the new limit.
        growthLeft = slotsCapacity.growthLimit() - size
        slots = LongArray(slotsCapacity)
    }

    /**
     * Returns `true` if this set is equal to [other]. The two sets are considered equal if they have the same size and
     * every element of this set is in [other].
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongHashSet) return false

        if (other.size != size) return false
        val elements = slots
        val metadata = controlBytes
        // The final word is padding past the end marker and is not scanned.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = metadata[i]
                // Skips words whose eight bytes are all 0x80, that is, wholly empty groups.
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // This is 8 for every word before lastIndex and 7 for the last one, whose top
                    // byte is the end marker.
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((word and 0xFFL) < 0x80L && !other.contains(elements[(i shl 3) + j])) return false
                        word = word shr 8
                    }
                    if (groupSize != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }

        return true
    }

    /**
     * Returns hash code for this set. The hash is the sum of hashes of the keys in this set.
     */
    override fun hashCode(): Int {
        val elements = slots
        val metadata = controlBytes
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var hash = 0
            while (true) {
                var word = metadata[i]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((word and 0xFFL) < 0x80L) {
                            hash = elements[(i shl 3) + j].hashCode() + hash
                        }
                        word = word shr 8
                    }
                    if (groupSize != 8) return hash
                }
                if (i == lastIndex) return hash
                i++
            }
        }
        // A table with no slots hashes to 0, the same as an empty set.
        return 0
    }

    /**
     * Returns the elements of this set in brackets, separated by commas.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("[")
        val elements = slots
        val metadata = controlBytes
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var count = 0
            while (true) {
                var word = metadata[i]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((word and 0xFFL) < 0x80L) {
                            val element = elements[(i shl 3) + j]
                            if (count == -1) {
                                builder.append("...")
                                return builder.toString()
                            }
                            if (count != 0) {
                                builder.append(", ")
                            }
                            builder.append(element)
                            count++
                        }
                        word = word shr 8
                    }
                    if (groupSize != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
        builder.append("]")
        return builder.toString()
    }
}
