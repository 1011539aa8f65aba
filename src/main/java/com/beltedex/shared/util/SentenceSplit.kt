package com.beltedex.shared.util

/**
 * Boundary-aware sentence splitting.
 *
 * `!`, `?`, `।`, `॥` always end a segment. A `.` ends one ONLY when it is NOT
 * a decimal/ellipsis/abbreviation-like token. Keeps "50.7 kg" and "e.g."
 * intact while splitting "A first. B second."
 *
 * No platform deps and no shared mutable state, so it is thread-safe; a given
 * [text] yields the same boundaries on every call.
 */
object SentenceSplit {

    /**
     * Delimiters that always terminate a sentence regardless of context,
     * including the Devanagari danda (।) and double danda (॥).
     */
    private val HARD_ENDERS = charArrayOf('!', '?', '।', '॥')

    /**
     * Abbreviation tokens, stored WITHOUT surrounding dots and compared
     * case-insensitively.
     */
    private val ABBREVIATIONS = setOf(
        "e.g", "i.e", "etc", "vs", "cf", "approx", "no", "nos",
        "fig", "figs", "eq", "eqn", "sec", "ch", "pp", "p",
        "dr", "mr", "mrs", "ms", "prof", "sr", "jr", "st",
    )

    /**
     * True if the char at [index] terminates a sentence.
     *
     * `!`, `?`, `।`, `॥` are unambiguous terminators. `.` terminates only when
     * it is at the end of the text or followed by whitespace (so `50.7` and
     * `3.14` never split), is not part of an ellipsis, does not end a known
     * abbreviation, and is not a single-letter initial standing on its own.
     */
    fun isBoundary(text: String, index: Int): Boolean {
        // A negative or out-of-range index is never a boundary, so callers may probe index - 1 or
        // length without checking.
        val c = if (index in text.indices) text[index] else return false
        if (c in HARD_ENDERS) return true
        if (c != '.') return false
        // ".." => ellipsis, keep together.
        if (index + 1 < text.length && text[index + 1] == '.') return false
        // A '.' must be a real break: end of text, or followed by whitespace.
        if (index + 1 < text.length && !text[index + 1].isWhitespace()) return false
        // Index of the char before the run of letters and dots ending at [index], or -1.
        val before = (index - 1 downTo 0).firstOrNull { !text[it].isLetter() && text[it] != '.' } ?: -1
        // The token is the run of letters and dots before this dot, without the dot itself: for
        // "see e.g. x" it is "e.g".
        val token = text.substring(before + 1, index)
        // Token without surrounding dots, compared case-insensitively.
        val norm = token.trim('.').lowercase()
        // A match means no split even when the word really ends a sentence, as in "answer no.
        // Next".
        if (norm in ABBREVIATIONS) return false
        // Single-letter initial ("J. K."): a boundary only when the token is
        // glued to a preceding non-whitespace char.
        if (norm.length == 1 && norm[0].isLetter()) {
            // A lone letter after whitespace or at the start of text ("A. Smith") stays joined;
            // one glued to a digit ("3A. Next") splits.
            return before >= 0 && !text[before].isWhitespace()
        }
        // "A first. B second." splits here after the token "first".
        return true
    }

    /**
     * [start,end) of the natural sentence containing [offset]. Scans back to
     * the previous boundary and forward to the next one (inclusive), then
     * skips leading whitespace.
     */
    fun rangeAround(text: String, offset: Int): Pair<Int, Int> {
        if (text.isEmpty()) return 0 to 0
        // An offset past either end is clamped to the first or last char rather than rejected.
        val safe = offset.coerceIn(0, text.length - 1)
        // Scan back to the previous boundary.
        var start = 0
        // The back scan starts before the offset, so a terminator at the offset ends this sentence
        // rather than starting the next.
        var k = safe - 1
        while (k >= 0) {
            if (isBoundary(text, k)) { start = k + 1; break }
            k--
        }
        // Forward: find next terminator.
        val len = text.length
        // With no terminator ahead, the sentence runs to the end of the text.
        var end = len
        var j = safe
        while (j < len) {
            if (isBoundary(text, j)) { end = j + 1; break }
            j++
        }
        // Skip any leading whitespace at start.
        while (start < end && text[start].isWhitespace()) start++
        return start to end
    }

    /**
     * Widens the sentence around [offset] by [steps] sentences on each side.
     * Zero steps behaves like [rangeAround]. Each step extends the start to
     * the beginning of the previous sentence and the end to the end of the
     * next one.
     */
    fun windowAround(text: String, offset: Int, steps: Int = 1): Pair<Int, Int> {
        if (text.isEmpty()) return 0 to 0
        var (start, end) = rangeAround(text, offset)
        // A zero or negative step count runs no iterations.
        repeat(steps) {
            if (start > 0) {
                // Step back over the whitespace onto the previous sentence's terminator;
                // rangeAround on that char returns the whole previous sentence. In "A one. B
                // two.", from "B" this lands on index 5 and widens start to 0.
                var k = start - 1
                while (k > 0 && text[k].isWhitespace()) k--
                start = rangeAround(text, k).first
            }
            // If only whitespace follows, the end stays where it is.
            if (end < text.length) {
                var k = end
                while (k < text.length && text[k].isWhitespace()) k++
                if (k < text.length) end = rangeAround(text, k).second
            }
        }
        return start to end
    }
}
