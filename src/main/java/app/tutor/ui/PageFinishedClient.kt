/*
 * Runs onLoaded when a page finishes and once more 300 ms later, so it fires twice per page.
 */
package app.tutor.ui

import android.webkit.WebView
import android.webkit.WebViewClient

class PageFinishedClient(val onLoaded: () -> Unit) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        onLoaded()
        view.postDelayed({ onLoaded() }, 300L)
    }
}
