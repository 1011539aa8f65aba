package com.beltedex.android

import android.content.Intent
import android.net.Uri
import app.ui.compose2.ScreenComposables
import device.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * Deep links: a link opened while the app runs shows the screen it names, with the value it
 * carries; MainActivity's reader caches each link's value under the app's own scheme and the
 * website's links, and a link that carries nothing leaves the cache as it was.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : BackendTestBase(newProcessEachTest = true) {
    /** A new process holds no cached link either. */
    @Before
    fun noCachedLink() {
        ScreenComposables.cachedSubtitle = null
        ScreenComposables.cachedLabel = null
        ScreenComposables.cachedTitle = null
    }

    private fun open(uri: String) = MainActivity.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    @Test
    fun aLinkOpensItsScreen() {
        val phone = Phone.start()
        phone.open("beltedex://verify-email?email=a@b.org")
        phone.waitFor("Enter the code sent to a@b.org.")
        phone.back()
        phone.open("https://studyapp.example/reset-password?token=T1")
        phone.waitFor("Choose a new password to get back in.")
        assertNull(ScreenComposables.cachedSubtitle)
        phone.close()
    }

    @Test
    fun eachLinkCachesItsValue() {
        open("beltedex://reset-password?token=T1")
        assertEquals("T1", ScreenComposables.cachedSubtitle)
        open("https://www.studyapp.example/account/reset-password?token=T2")
        assertEquals("T2", ScreenComposables.cachedSubtitle)
        open("beltedex://verify-email?email=a@b.org")
        assertEquals("a@b.org", ScreenComposables.cachedLabel)
        open("https://studyapp.example/verify-email?email=c@d.org")
        assertEquals("c@d.org", ScreenComposables.cachedLabel)
        open("beltedex://challenge/abc")
        assertEquals("abc", ScreenComposables.cachedTitle)
        open("https://studyapp.example/c/xyz")
        assertEquals("xyz", ScreenComposables.cachedTitle)
    }

    @Test
    fun aLinkThatCarriesNothingKeepsTheCache() {
        open("beltedex://reset-password?token=T1")
        open("beltedex://reset-password?token=")
        open("https://elsewhere.example/reset-password?token=T3")
        open("https://studyapp.example/c")
        MainActivity.handleDeepLink(Intent(Intent.ACTION_MAIN))
        assertEquals("T1", ScreenComposables.cachedSubtitle)
        assertNull(ScreenComposables.cachedLabel)
        assertNull(ScreenComposables.cachedTitle)
    }
}
