/*
 * Robolectric tests that drive a simulated phone through the document library and check the
 * results on screen and in the backend's store. openLibrary creates two documents with the session
 * repository and only then signs the phone in, so both are already on the server when the library
 * first loads. The upload test starts from an empty library and uploads a temporary file through
 * the Upload picker. Every test closes its phone when it ends.
 */
package app.doubts.ui

import app.navigation.routes.AppScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The document library (Classes → Library) against the backend stand-in: a file picked through Upload is
 * uploaded and listed, the search and the All / Unfiled / folder chips narrow the documents, and a question asked
 * across them is answered from their text.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryTest : BackendTestBase(newProcessEachTest = true) {
    /**
     * Returns the signed-in phone only after both documents are listed, so a later check that one
     * is absent reflects a filter rather than a slow first load.
     */
    private fun openLibrary(email: String) = run {
        val repo = AppScreens.createSessionRepository()
        runBlocking {
            signInNewLearner(repo, email)
            repo.uploadDocument("A net force on a body equals its mass times its acceleration.".toByteArray(), "newton.txt", "text/plain", "Newton notes", null)
            repo.uploadDocument("Photosynthesis stores light as chemical energy.".toByteArray(), "bio.txt", "text/plain", "Biology notes", "")
        }
        newProcess()
        signInOnPhone(email).apply {
            tap("Classes")
            tap("Browse NCERT chapters and reference material")
            waitFor("Newton notes")
            waitFor("Biology notes")
        }
    }

    @Test
    fun aPickedFileIsUploadedAndListed() {
        val phone = newLearnerOnPhone("library-upload@example.org")
        phone.tap("Classes")
        phone.tap("Browse NCERT chapters and reference material")
        phone.waitFor("No documents")
        // createTempFile adds generated characters to the name, so the test waits for file.name
        // rather than a fixed string.
        val file = java.io.File.createTempFile("momentum-notes", ".txt").apply { writeText("Momentum is mass times velocity."); deleteOnExit() }
        phone.tap("Upload")
        phone.pick(file)
        phone.waitFor(file.name)
        val user = server.store.userByEmail("library-upload@example.org")!!
        // single throws unless this user has exactly one stored document, so one pick must make
        // exactly one upload whose text matches the file.
        assertEquals("Momentum is mass times velocity.", server.store.objects.values.single { it["kind"] == "document" && it["user_id"] == user.id }["text"])
        phone.close()
    }

    @Test
    fun searchAndFoldersNarrowTheDocuments() {
        val phone = openLibrary("library-filter@example.org")
        // Each choice lists the documents again from the server: the list narrows once its answer is in.
        fun shows(doc: String, not: String) = phone.texts().let { doc in it && not !in it }
        phone.tap("Unfiled")
        phone.until("only the unfiled Biology notes") { shows("Biology notes", not = "Newton notes") }
        phone.tap("My documents")
        phone.until("only the folder's Newton notes") { shows("Newton notes", not = "Biology notes") }
        // The folder filter is set back to All first, so the search alone has to exclude the
        // Newton notes.
        phone.tap("All")
        phone.type("Search documents…", "photosynthesis")
        phone.until("only the Biology notes found") { shows("Biology notes", not = "Newton notes") }
        phone.close()
    }

    @Test
    fun aQuestionIsAnsweredAcrossTheDocuments() {
        val phone = openLibrary("library-ask@example.org")
        phone.waitFor("Ask a question across your documents")
        phone.type("Your question", "What does the net force on a body equal?")
        phone.tap("Ask")
        // This is the Newton document's sentence word for word, so the answer is taken from that
        // document's text.
        phone.waitFor("A net force on a body equals its mass times its acceleration.")
        phone.close()
    }
}
