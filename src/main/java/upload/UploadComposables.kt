package upload

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The upload screen's floating button (an add sign) and its clear button's text (app.dashboard.ScreenContentLambda). */
object UploadComposables {
    @JvmField val fabContent = e1.h_2(1740862446, { c: Composer, ch: Int -> runComposable(c, ch) { Icon(Icons.Filled.Add, "Upload") } }, false)
    @JvmField val clearButtonLabel = e1.h_2(1740868461, { _: Any?, c: Composer, ch: Int -> runComposable(c, ch) { Text("Clear") } }, false)
}
