/*
 * Builds a WebView for embedding in Compose, with JavaScript and DOM storage on, a transparent
 * background, and clicks and focus turned off. One measurement callback reports the view's size
 * back to Compose state. It runs after every layout change and again each time a page finishes
 * loading, writing the measured height into state and setting visible once the width is positive.
 * When enabled is false the callback does nothing, so neither state changes.
 */
package app.tutor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState

class WebViewFactory(
    private val allowFileAccess: Boolean,
    private val enabled: Boolean,
    private val state: MutableState<Int>,
    private val visible: MutableState<Boolean>,
) : (Context) -> View {
    @SuppressLint("SetJavaScriptEnabled")
    override operator fun invoke(ctx: Context): View {
        return NonTouchWebView(ctx).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = allowFileAccess
            // Colour 0 is fully transparent, so whatever lies behind the view shows around the
            // page content.
            setBackgroundColor(0)
            isClickable = false
            isFocusable = false

            val measureAction =
                Runnable {
                    if (enabled) {
                        val measuredHeight = measuredHeight
                        // Zero sizes from an early layout pass are skipped, so state keeps its
                        // last positive height and visible is never reset to false.
                        if (measuredHeight > 0) {
                            state.value = measuredHeight
                        }
                        val measuredWidth = measuredWidth
                        if (measuredWidth > 0) {
                            visible.value = true
                        }
                    }
                }

            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                measureAction.run()
            }
            webViewClient =
                object : android.webkit.WebViewClient() {
                    override fun onPageFinished(
                        view: android.webkit.WebView?,
                        url: String?,
                    ) {
                        super.onPageFinished(view, url)
                        // Measuring here as well as on layout changes makes sure the size is
                        // reported at least once after a page's content has loaded.
                        measureAction.run()
                    }
                }
        }
    }
}
