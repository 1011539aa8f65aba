// Stands in for a3.TextClassificationHelper, the decompiled code's name of the platform's text-classification
// helpers: contextBuilder hands on to android.view.textclassifier.TextClassificationContext.Builder, and
// ensureAvailable checks the platform has it (API 28).
package a3

import android.os.Build
import android.view.textclassifier.TextClassificationContext

object TextClassificationHelper {
    fun ensureAvailable() = check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { "text classification needs API 28" }

    fun contextBuilder(packageName: String, widgetType: String) = TextClassificationContext.Builder(packageName, widgetType)
}
