/*
 * Builds the web view with katexWebView, loads a formula with loadKatexPage, then drives its
 * client and script callback through Robolectric's shadow to check the page markup and the height
 * state.
 */
package app.tutor.ui

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** KatexMathView's web view: the page that it is handed, and its height measured through the page's script, kept at the most seen. */
@RunWith(RobolectricTestRunner::class)
class KatexWebViewTest {
    @Test
    fun thePageLoadsOnceAndItsMeasuredHeightNeverFalls() {
        val height = mutableStateOf(0f)
        val width = mutableStateOf(0f)
        val view = katexWebView(RuntimeEnvironment.getApplication(), false, height, width, mutableStateOf(false))
        loadKatexPage(view, "x < 2", 16f, 0xFF102030.toInt(), height, width)
        val web = shadowOf(view)
        val page = web.lastLoadDataWithBaseURL
        // The < is escaped as &lt; and the ARGB color appears as #102030.
        assertTrue(page.data, page.data.contains("x &lt; 2") && page.data.contains("#102030"))
        height.value = 5f
        loadKatexPage(view, "x < 2", 16f, 0xFF102030.toInt(), height, width)
        // A second load leaves a height already set at 5.
        assertEquals(5f, height.value)

        view.webViewClient.onPageFinished(view, null)
        assertEquals("(function(){return document.body.scrollHeight;})()", web.lastEvaluatedJavascript)
        // The reply is parsed despite surrounding spaces; the lower 80 afterwards leaves 120 in
        // place.
        web.lastEvaluatedJavascriptCallback.onReceiveValue(" 120 ")
        assertEquals(120f, height.value)
        web.lastEvaluatedJavascriptCallback.onReceiveValue("80")
        assertEquals(120f, height.value)
    }
}
