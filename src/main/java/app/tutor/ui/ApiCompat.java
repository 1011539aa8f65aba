/*
 * Wraps calls to newer Android framework APIs in static methods, so callers reach render effects,
 * scroll capture, text selection and view translation through one class. Each method forwards its
 * arguments to a single framework call and adds no state or checks of its own. Callers must run on
 * a device whose API level has the framework call they use.
 */
package app.tutor.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.autofill.AutofillId;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

/**
 * Newer platform API calls, each isolated in a one-line static method.
 */
public abstract class ApiCompat {

    public static RenderEffect zeroOffsetEffect() {
        // An offset of zero on both axes leaves the content where it is.
        return RenderEffect.createOffsetEffect(0f, 0f);
    }

    public static ScrollCaptureTarget newScrollCaptureTarget(
            android.view.View view, Rect rect, Point point, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, rect, point, callback);
    }

    public static void setIncludeTextClassification(TextSelection.Request.Builder builder) {
        // Always passes true, so every request built from this builder asks for text
        // classification along with the selection.
        builder.setIncludeTextClassification(true);
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(
            AutofillId autofillId, long virtualId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualId);
    }

    public static void setTranslationRequestValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // The value is stored under the fixed key "android:text", the same key
        // getTranslationResponseValue reads, so a view's text request and its response line up.
        builder.setValue("android:text", value);
    }

    public static TranslationResponseValue getTranslationResponseValue(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static void noop() {}
}
