package app.ui.actions

import androidx.compose.runtime.Composable
import app.tutor.ui.ButtonSize
import app.ui.AppButton

/**
 * A screen's action button by kind; kind 19 is the readiness empty state's "Take diagnostic" (the
 * state's title asks for a quick diagnostic first).
 */
@Composable
fun ActionSlot(onClick: () -> Unit, kind: Int) {
    when (kind) {
        19 -> AppButton("Take diagnostic", size = ButtonSize.Medium, onClick = onClick)
        else -> AppButton("Open", onClick = onClick)
    }
}
