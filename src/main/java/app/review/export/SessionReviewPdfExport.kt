/*
 * Builds a study session's review PDF and saves it. buildItems flattens the payload into an
 * ordered list of styled text, spacing and figure items: title, meta lines, then notes, then
 * questions. buildAndSave returns a failure straight away when that list is empty. Otherwise it
 * derives a filename, renders the items into a fresh PdfDocument and saves it through
 * SessionReviewPdfExporter. The document is closed whatever the outcome, and the companion's
 * export is the entry point.
 */
package app.review.export

import android.content.Context
import android.graphics.pdf.PdfDocument
import android.util.Log
import app.session2.BlockStyle
import app.session2.ExportResult
import app.session2.FailedResult
import app.session2.FigureBlock
import app.session2.GapMarker
import app.session2.ReviewItem
import app.session2.SessionReviewContentCheck
import app.session2.SessionReviewPdfExporter
import app.session2.StyledText
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.model.SessionReviewQuestion
import com.beltedex.shared.util.MathDisplay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Turns a [SessionReviewPayload] into a list of [ReviewItem]s (title, meta line,
 * "Notes" section, "Questions" section) and hands them to
 * [SessionReviewPdfExporter] to render and save the PDF.
 */
public class SessionReviewPdfExport {

    /**
     * Ordinary exceptions from rendering or saving become a FailedResult with a user-facing
     * message, and coroutine cancellation is rethrown.
     */
    public suspend fun buildAndSave(context: Context, payload: SessionReviewPayload): ExportResult {
        val items = buildItems(payload)
        if (items.isEmpty()) return FailedResult("Nothing to export yet for this session.")

        val meta = payload.meta
        val lessonName = meta.lessonName
        val startedAt = meta.startedAt
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // Slug example: "Algebra: Part 2!" loses the characters outside letters, digits, space,
        // underscore and hyphen to give "Algebra Part 2", then whitespace or underscore runs
        // become "-" to give "Algebra-Part-2". It is then capped at 40 characters, stripped of
        // edge hyphens, and falls back to "session" if empty.
        val slug = (lessonName ?: "").replace(Regex("[^A-Za-z0-9 _-]"), "").trim()
            .replace(Regex("[\\s_]+"), "-").take(40).trim('-').ifEmpty { "session" }
        // Use the session's own date when it starts with a valid ISO date, else today's date
        val safeDate = startedAt?.take(10)?.takeIf { SessionReviewContentCheck.isoDatePattern.matches(it) } ?: date
        val filename = "StudyKit_${slug}_$safeDate.pdf"

        val start = System.currentTimeMillis()
        val document = PdfDocument()
        try {
            SessionReviewPdfExporter.render(context, document, items)
            val result = SessionReviewPdfExporter.save(context, document, filename)
            val durationMs = System.currentTimeMillis() - start
            Log.i("SessionReviewPdf", "export ok file=$filename blocks=${items.size} downloads=${result.isDownload} duration_ms=$durationMs")
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("SessionReviewPdf", "export failed for session=${payload.meta.sessionId}: ${e.message}", e)
            return FailedResult("Couldn't create the PDF. Please try again.")
        } finally {
            // Runs after save on every path, including cancellation, so the document is released
            // once the exporter is done with it.
            document.close()
        }
    }

    private fun buildItems(payload: SessionReviewPayload): List<ReviewItem> {
        // Returning an empty list here is what makes buildAndSave report "Nothing to export".
        if (!SessionReviewContentCheck.hasExportableContent(payload)) return emptyList()

        val meta = payload.meta
        val stats = payload.stats
        // When there are no questions, check items are converted into questions field by field.
        val questions = payload.questions.ifEmpty {
            payload.checkItems.map { SessionReviewQuestion(it.id, it.isCorrect, it.question, it.selectedAnswer, it.correctAnswer) }
        }
        // A note is kept only if it has at least one non-blank line or a non-blank image URL. The
        // topic count below uses this filtered list.
        val notes = payload.savedNotes.filter {
            it.lines.any { line -> line.text.isNotBlank() } || !it.imageUrl.isNullOrBlank()
        }

        val items = mutableListOf<ReviewItem>()

        // ── Title block ────────────────────────────────────────────
        val topicName = meta.lessonName.ifBlank { "Teaching session" }
        items.add(StyledText("$topicName — session notes", BlockStyle.TITLE))

        // ── Meta line ──────────────────────────────────────────────
        val parts = buildList {
            // Takes the first 10 characters of startedAt without the ISO check that the filename
            // applies.
            meta.startedAt.takeIf { it.length >= 10 }?.let { add("Studied ${it.take(10)}") }
            // One note gives "1 topic" and three give "3 topics". The parts are joined with " · ",
            // and the line is skipped when no part applies.
            if (notes.isNotEmpty()) add("${notes.size} ${if (notes.size == 1) "topic" else "topics"}")
            if (questions.isNotEmpty()) add("${questions.size} ${if (questions.size == 1) "question" else "questions"}")
        }
        val metaLine = parts.joinToString(" · ")
        if (metaLine.isNotBlank()) items.add(StyledText(metaLine, BlockStyle.META))

        // ── Check-in summary ───────────────────────────────────────
        if (stats.total > 0) {
            // The accuracy suffix is dropped at 0 or below, and toInt truncates, so 66.7 prints as
            // 66%.
            val acc = if (stats.accuracyPercent > 0f) " · ${stats.accuracyPercent.toInt()}% accuracy" else ""
            items.add(StyledText("Check-ins ${stats.correct}/${stats.total} correct$acc", BlockStyle.META))
        }

        // ── Notes section ──────────────────────────────────────────
        if (notes.isNotEmpty()) {
            items.add(GapMarker(10))
            items.add(StyledText("Notes", BlockStyle.SECTION))
            for (note in notes) {
                items.add(GapMarker(6))
                val heading = note.title?.takeIf { it.isNotBlank() } ?: "Notes"
                items.add(StyledText(MathDisplay.toDisplay(heading), BlockStyle.SUBHEAD))
                note.imageUrl?.takeIf { it.isNotBlank() }?.let {
                    items.add(FigureBlock(it, note.title))
                }
                for (line in note.lines) {
                    if (line.text.isBlank()) continue
                    // The kind is trimmed before matching, and any unlisted kind falls back to
                    // plain BODY.
                    val style = when (line.kind.trim()) {
                        "answer", "result", "heading" -> BlockStyle.BODY_STRONG
                        "sub", "defs", "note" -> BlockStyle.SUB
                        else -> BlockStyle.BODY
                    }
                    items.add(StyledText("•  ${MathDisplay.toDisplay(line.text)}", style, indented = true))
                }
            }
        }

        // ── Questions section ──────────────────────────────────────
        if (questions.isNotEmpty()) {
            items.add(GapMarker(10))
            items.add(StyledText("Questions", BlockStyle.SECTION))
            for (question in questions) {
                val mark = when (question.isCorrect) {
                    true -> "✓"; false -> "✗"; null -> "•"
                }
                // Without question text, the line reads "Answered correctly" only when isCorrect
                // is true; false and null both read "Answered".
                val text = question.question?.takeIf { it.isNotBlank() }?.let { MathDisplay.toDisplay(it) }
                    ?: if (question.isCorrect == true) "Answered correctly" else "Answered"
                items.add(GapMarker(4))
                items.add(StyledText("$mark  $text", BlockStyle.BODY))
                // Only the selected answer is added, indented in SUB style under the question.
                question.selectedAnswer?.takeIf { it.isNotBlank() }?.let {
                    items.add(StyledText(MathDisplay.toDisplay(it), BlockStyle.SUB, indented = true))
                }
            }
        }

        return items
    }

    /**
     * Each call creates a new instance, which holds no fields, so calls share no state.
     */
    companion object {
        /** Builds the review's PDF and saves it (what the review screen's export runs). */
        suspend fun export(payload: SessionReviewPayload, context: Context): ExportResult =
            SessionReviewPdfExport().buildAndSave(context, payload)
    }
}
