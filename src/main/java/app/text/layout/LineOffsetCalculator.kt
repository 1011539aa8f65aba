/*
 * Caches one horizontal offset computed from an EditableLayout, keyed on cursor offset,
 * line-boundary status and direction; accumulate instead adds a FloatValueCoroutine's result to
 * the stored value.
 */
package app.text.layout

import app.navigation.routes.FloatValueCoroutine

class LineOffsetCalculator private constructor(var cachedKey: Int, val host: Any) {
    var cachedValue: Float = 0f

    constructor(cachedKey: Int, coroutine: FloatValueCoroutine) : this(cachedKey, coroutine as Any)

    /**
     * Key -1 cannot equal a key built from a non-negative offset, so the first lookup computes a
     * fresh value.
     */
    constructor(layout: EditableLayout) : this(-1, layout as Any)

    fun computeOffset(cursorOffset: Int, isEol: Boolean, isCacheEnabled: Boolean, isPrimary: Boolean): Float {
        val layout = this.host as EditableLayout
        val v9: Boolean
        if (isEol) {
            val currentLine: Int = LayoutUtils.lineForOffset(layout.layout, cursorOffset, isEol)
            val lineStart: Int = layout.layout.getLineStart(currentLine)
            val lineEnd: Int = layout.lineEndOffset(currentLine)
            // Only end-of-line requests can count as sitting on a line's start or end.
            v9 = cursorOffset == lineStart || cursorOffset == lineEnd
        } else {
            v9 = false
        }
        // The cache key packs the offset with the line-boundary flag and the requested direction.
        val v10: Int = cursorOffset * 4 + if (isPrimary) {
            if (v9) 0 else 1
        } else {
            if (v9) 2 else 3
        }
        // For offset 7 in the primary direction, the key is 28 at a line boundary and 29 off it.
        if (this.cachedKey == v10) {
            return this.cachedValue
        }
        val v13: Float = if (isPrimary) layout.primaryOffset(cursorOffset, isEol) else layout.secondaryOffset(cursorOffset, isEol)
        // When caching is off, the result is returned but the earlier entry stays in place.
        if (isCacheEnabled) {
            this.cachedKey = v10
            this.cachedValue = v13
        }
        return v13
    }

    suspend fun accumulate(delta: Float) {
        this.cachedValue = this.cachedValue + ((this.host as FloatValueCoroutine).invoke(delta) as Number).toFloat()
    }
}
