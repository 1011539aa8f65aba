package com.beltedex.android

import app.review.ReviewComponents
import app.session.CrashHandler
import app.session.CrashReportUploadTask
import app.session.CrashReporter
import device.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.BackendTestBase
import java.io.File

/**
 * The start's crash instrumentation: BelteDexApp installs CrashHandler, which keeps a crash's
 * report in last_crash.txt, and the upload that the next start launches posts it to the backend
 * and, on its 2xx, forgets it; the start tells of the crash (ErrorComposables' notice) until its OK.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest : BackendTestBase() {
    @Test
    fun aCrashIsKeptAndTheNextStartUploadsIt() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BelteDexApp)
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashHandler)
        // The handler hands on to the one it replaced; here there is none to crash the test run.
        val previous = ReviewComponents.uncaughtHandler
        ReviewComponents.uncaughtHandler = null
        try {
            handler!!.uncaughtException(Thread.currentThread(), IllegalStateException("lesson player broke"))
        } finally {
            ReviewComponents.uncaughtHandler = previous
        }
        val file = File(app.filesDir, "last_crash.txt")
        assertTrue(file.readText().contains("IllegalStateException: lesson player broke"))

        runBlocking { CrashReportUploadTask(app).invoke(this) }

        assertFalse(file.exists())
        assertNull(CrashReporter.lastCrashReport)

        // The start tells of the crash until its OK turns the notice off.
        val phone = Phone.start()
        phone.waitFor("BelteDex closed unexpectedly")
        phone.tap("OK")
        phone.until("the notice dismissed") { !CrashReporter.uploadEnabled.value }
        assertFalse(phone.texts().toString(), "BelteDex closed unexpectedly" in phone.texts())
        phone.close()
    }
}
