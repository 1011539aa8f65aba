package com.beltedex.shared.util

/**
 * Builds a ticket draft from a free-text doubt message.
 *
 * The title is the first non-empty line of the message (whitespace-collapsed
 * and length-capped); messages shorter than [MIN_CONTENT_LENGTH] yield `null`.
 */
object DoubtDraftBuilder {
    const val MAX_TITLE_LENGTH = 300
    const val MAX_SUBJECT_LENGTH = 100
    /** Minimum trimmed message length before a draft is accepted. */
    const val MIN_CONTENT_LENGTH = 10
    /** User-facing hint shown when a too-short message is rejected. */
    const val TOO_SHORT_MESSAGE = "Please describe your doubt in at least 10 characters."

    private val WHITESPACE = Regex("\\s+")

    fun build(question: String, rawSubject: String?): DoubtDraft? {
        val trimmed = question.trim()
        // Length is checked after trimming, so surrounding whitespace does not count toward the
        // 10.
        if (trimmed.length < MIN_CONTENT_LENGTH) return null

        val firstLine = trimmed.lineSequence()
            .map { it.trim().replace(WHITESPACE, " ") }
            .firstOrNull { it.isNotEmpty() }

        var title = firstLine ?: ""
        // A first line under 3 characters, e.g. "Q:", is replaced by the whole message with
        // whitespace collapsed.
        if (title.length < 3) {
            title = trimmed.replace(WHITESPACE, " ")
        }
        if (title.length > MAX_TITLE_LENGTH) {
            // Keeps the title at 300 characters at most: 299 taken, trailing space trimmed, then
            // the ellipsis.
            title = title.take(MAX_TITLE_LENGTH - 1).trimEnd() + "…"
        }

        // A blank subject becomes null; otherwise it is capped at 100 characters.
        val subject = rawSubject?.trim()?.takeIf { it.isNotEmpty() }?.take(MAX_SUBJECT_LENGTH)

        return DoubtDraft(title = title, content = trimmed, subject = subject)
    }
}
