package app.review.export

import app.session2.FailedResult
import com.beltedex.shared.model.SessionReviewMeta
import com.beltedex.shared.model.SessionReviewNote
import com.beltedex.shared.model.SessionReviewNoteLine
import com.beltedex.shared.model.SessionReviewPayload
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A session's review printed as a PDF: a review whose notes hold only blank lines and no image has
 * nothing to print, so no file is made. (The device stand-in's PdfDocument has no native side, so
 * the printing itself is not run here.)
 */
@RunWith(RobolectricTestRunner::class)
class SessionReviewPdfExportTest {
    @Test
    fun aReviewWithNothingToPrintIsNotExported() = runBlocking {
        val payload = SessionReviewPayload(session = SessionReviewMeta(id = "cs-2", conceptName = "Net force"),
            notes = listOf(SessionReviewNote(mcName = "Net force", lines = listOf(SessionReviewNoteLine(" ")))))
        assertEquals(FailedResult("Nothing to export yet for this session."),
            SessionReviewPdfExport.export(payload, RuntimeEnvironment.getApplication()))
    }
}
