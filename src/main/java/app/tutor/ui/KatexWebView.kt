package app.tutor.ui

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * KatexMathView's web view: WebViewFactory's untouchable, transparent NonTouchWebView, whose page is measured
 * through its script (WebViewMeasureAction's mode 0: the height into [height], the width into [width] when
 * [measureWidth]) once a page finishes (PageFinishedClient) and when its width changes (LayoutChangeListener).
 * [visible] turns true once the view is laid out with a width.
 */
fun katexWebView(
    context: Context,
    measureWidth: Boolean,
    height: MutableState<Float>,
    width: MutableState<Float>,
    visible: MutableState<Boolean>,
): NonTouchWebView {
    val view = WebViewFactory(true, true, mutableStateOf(0), visible).invoke(context) as NonTouchWebView
    val measure = WebViewMeasureAction(view, measureWidth, height, width)
    view.webViewClient = PageFinishedClient { measure.invoke() }
    view.addOnLayoutChangeListener(LayoutChangeListener(view, measure))
    return view
}

/**
 * Loads [text] as the view's page (TutorScreenLambda's kind 0, which stays out as R8's merge): the tag keeps the page
 * last loaded, so the same page is not loaded again; the sizes measured on the old page go back to 0 first. The
 * typesetter's script is not in the app, so the page holds the text as it is written, [fontSize] px in [color].
 */
fun loadKatexPage(view: NonTouchWebView, text: String, fontSize: Float, color: Int, height: MutableState<Float>, width: MutableState<Float>) {
    val html = "<html><body style=\"margin:0;color:#%06X;font-size:%spx\">%s</body></html>"
        .format(color and 0xFFFFFF, fontSize, TextUtils.htmlEncode(text))
    if (view.tag != html) {
        view.tag = html
        height.value = 0f
        width.value = 0f
        view.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }
}
