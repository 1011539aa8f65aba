package app.askquestion

import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * Ask a question with a PDF, against the backend stand-in: the file picked on the device is read for its question,
 * whose explanation opens the lesson lobby; Back from the lobby finds the question again, not the lobby once more.
 */
@RunWith(RobolectricTestRunner::class)
class AskQuestionPdfTest : BackendTestBase(newProcessEachTest = true) {
    @get:Rule val files = TemporaryFolder()

    @Test
    fun aPdfQuestionIsReadAndItsExplanationOpens() {
        val pdf = files.newFile("question.pdf")
        PDDocument().use { doc ->
            val page = PDPage().also(doc::addPage)
            PDPageContentStream(doc, page).use {
                it.beginText()
                it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
                it.newLineAtOffset(72f, 700f)
                it.showText("A net force of 12 N acts on a block of mass 3 kg. What is its acceleration?")
                it.endText()
            }
            doc.save(pdf)
        }
        val phone = newLearnerOnPhone("ask-pdf@example.org")
        phone.tap("Ask a question")
        phone.tap("Gallery / PDF")
        phone.pick(pdf)
        phone.tap("Use this PDF")
        phone.waitFor("Newton's second law")
        phone.tap("Start explanation")
        phone.waitFor("Start on this topic")
        phone.back()
        phone.waitFor("Start explanation")
        phone.close()
    }
}
