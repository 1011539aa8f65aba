package panels

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.session.ui.runComposable

/** The panel's buttons' contents (app.dashboard.ScreenContentLambda): a check to confirm, "OK", and a close cross. */
object PanelComposables {
    @JvmField val primaryIcon = e1.h_2(-1459309633, { c: Composer, ch: Int -> runComposable(c, ch) { Icon(Icons.Filled.Check, "Done") } }, false)
    @JvmField val buttonLabel = e1.h_2(1954256027, { _: Any?, c: Composer, ch: Int -> runComposable(c, ch) { Text("OK") } }, false)
    @JvmField val secondaryIcon = e1.h_2(-1459371619, { c: Composer, ch: Int -> runComposable(c, ch) { Icon(Icons.Filled.Close, "Close") } }, false)
}

/** The outlined panel button's label. */
object OutlinedContents {
    @JvmField val buttonLabel = e1.h_2(856563781, { _: Any?, c: Composer, ch: Int -> runComposable(c, ch) { Text("Cancel") } }, false)
}

/** The panel button's corners. */
object ButtonShapes {
    @JvmField val shape = RoundedCornerShape(12.dp)
}

/** The selection chip's corners. */
object ChipShapes {
    @JvmField val shape = RoundedCornerShape(8.dp)
}
