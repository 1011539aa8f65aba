package com.beltedex.shared.util

/** Ticket draft derived from a student's free-text "raise a doubt" message. */
data class DoubtDraft(
    /** Short summary title. */
    val title: String,
    /** Trimmed original text (description / question body). */
    val content: String,
    /** Optional topic/subject line, when provided. */
    val subject: String?,
)
