package com.beltedex.android

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.ui.compose2.ScreenComposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * MainActivity's deep-link reader: each link caches its value for the screen that opens it, under
 * the app's own scheme and the website's links, and a link that carries nothing leaves the cache as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkTest {
    @Before
    fun emptyCache() {
        ScreenComposables.cachedSubtitle = null
        ScreenComposables.cachedLabel = null
        ScreenComposables.cachedTitle = null
    }

    private fun open(uri: String) = MainActivity.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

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
