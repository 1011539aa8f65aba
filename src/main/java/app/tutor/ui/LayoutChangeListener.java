/*
 * A layout listener that runs the measure action when the laid-out width changes and the
 * NonTouchWebView has a tag set.
 */
package app.tutor.ui;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final NonTouchWebView view;
    public final WebViewMeasureAction onSizeChanged;

    public LayoutChangeListener(NonTouchWebView view, WebViewMeasureAction onSizeChanged) {
        this.view = view;
        this.onSizeChanged = onSizeChanged;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only width is compared. A height-only change does not fire, nor does a pure move such as
        // 0..100 to 20..120.
        if (right - left != oldRight - oldLeft && view.getTag() != null) {
            onSizeChanged.invoke();
        }
    }
}
