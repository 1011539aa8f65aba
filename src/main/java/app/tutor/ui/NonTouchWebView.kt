/*
 * A WebView whose onTouchEvent returns false, leaving every touch unhandled by itself.
 */
package app.tutor.ui

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView

class NonTouchWebView(context: Context) : WebView(context) {
    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
