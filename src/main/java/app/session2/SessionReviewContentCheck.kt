package app.session2

import com.beltedex.shared.model.SessionReviewPayload

/** Whether a session review holds anything to print, and the date form the export's file name takes. */
object SessionReviewContentCheck {
    /** An ISO date, such as 2026-03-09. */
    val isoDatePattern = Regex("""\d{4}-\d{2}-\d{2}""")

    /** A note with a written line or an image, a question, or a check-in: what the PDF export prints. */
    fun hasExportableContent(payload: SessionReviewPayload): Boolean =
        payload.notes.any { note -> note.lines.any { it.text.isNotBlank() } || !note.imageUrl.isNullOrBlank() } ||
            payload.questions.isNotEmpty() || payload.checks.isNotEmpty()

    /** The review's export button is offered only for a review that has something to export. */
    fun hasContent(payload: SessionReviewPayload): Boolean = hasExportableContent(payload)
}
