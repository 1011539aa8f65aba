package app.sheet

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The quick-check sheet's and side panel's shape: [baseSize] is the radius of their rounded corners. */
class SheetShape(val baseSize: Dp) {
    companion object {
        /** The session sheet's corners. */
        @JvmField val Default = SheetShape(20.dp)
    }
}
