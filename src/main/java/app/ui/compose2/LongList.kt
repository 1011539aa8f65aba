/*
 * Holds longs in a growable LongArray where only the first size slots count. add and addAll grow
 * the array before they write, and get, contains and remove look only below size.
 */
package app.ui.compose2

import java.util.Arrays
import kotlin.math.max

// Mode 0 keeps its values unique, mode 1 appends every value.
class LongList {
    var size: Int = 0; var mode: Int; lateinit var data: LongArray

    constructor(marker: Byte, mode: Int) { this.mode = mode; data = LongArray(32) }

    constructor(capacity: Int) { mode = 1; data = LongArray(capacity) }

    fun add(value: Long) {
        when(mode) {
            // contains scans every slot, so each mode 0 add costs O(size). A full array doubles,
            // for example from 32 to 64.
            0 -> { if (!contains(value)) { val index = size; if (index >= data.size) data = Arrays.copyOf(data, max(index + 1, data.size * 2)); data[index] = value; if (index >= size) size = index + 1 } }
            else -> { if (size == data.size) data = Arrays.copyOf(data, max(size + 1, size * 2)); data[size++] = value }
        }
    }
    /**
     * Appends every element without checking mode. With size 30, capacity 32 and five new values,
     * the capacity becomes max(64, 35) = 64.
     */
    fun addAll(ls: LongArray) { val newSize = size + ls.size; if (newSize > data.size) data = Arrays.copyOf(data, max(data.size * 2, newSize)); System.arraycopy(ls, 0, data, size, ls.size); size = newSize }
    fun contains(value: Long): Boolean { for (i in 0 until size) if (data[i] == value) return true; return false }
    operator fun get(index: Int): Long { if (index < 0 || index >= size) throw IndexOutOfBoundsException("Invalid index $index, size is $size"); return data[index] }
    /**
     * Removes only the first match, by shifting the later slots left.
     */
    fun remove(value: Long) { for (i in 0 until size) { if (value == data[i]) { for (j in i until size - 1) data[j] = data[j + 1]; --size; return } } }
}
