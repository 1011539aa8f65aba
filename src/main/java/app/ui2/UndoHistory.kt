/*
 * Keeps a chain of TurnPosition entries with the newest at head, plus a running total of their
 * value.a.j lengths, trimmed by the oldest entry once it passes 100000.
 */
package app.ui2

import app.ui.session.TurnPosition

class UndoHistory {
    var head: TurnPosition? = null
    var tail: TurnPosition? = null
    var totalLength: Int = 0
    var lastTimestamp: Long? = null
    var dirty: Boolean = false

    fun push(value: androidx.compose.ui.text.input.TextFieldValue) {
        dirty = false
        val current = head
        // dirty is cleared even when an identical value returns early here.
        if (value == current?.value) return
        val text = value.a.j
        val previousText = if (current != null) current.value?.a?.j else null
        if (text != previousText) {
            val previous = head
            head = TurnPosition(previous, value)
            tail = null
            val oldLength = totalLength
            totalLength = text.length + oldLength
            // over the limit: cut off the oldest entry
            if (totalLength > 100000) {
                // Walks until node is the second-oldest entry, then detaches the entry behind it,
                // so at most one entry is dropped per push. With head→A→B→C, node stops at B and C
                // goes; a total of 100030 minus C's length of 25 leaves 100005.
                var node = head
                if (node?.previous == null) return
                while (true) {
                    val next = node?.previous
                    val nextNext = if (node != null && next != null) next.previous else null
                    if (nextNext == null) break
                    node = node?.previous
                }
                val detached = node?.previous
                totalLength -= detached?.value?.a?.j?.length ?: 0
                node?.previous = null
            }
        } else {
            // Same value.a.j but a different value: head is overwritten in place and totalLength
            // is unchanged.
            val top = head
            if (top != null) {
                top.value = value
            }
        }
    }
}
