// Stands in for app.ui4.SheetController, the decompiled code's name of material3's TooltipState as a tooltip's
// dismiss step sees it (shown: b(), isVisible; a(), dismiss): hands on to the real one.
package app.ui4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

@OptIn(ExperimentalMaterial3Api::class)
open class SheetController(val state: TooltipState) {
    fun a() = state.dismiss()

    fun b(): Boolean = state.isVisible
}
