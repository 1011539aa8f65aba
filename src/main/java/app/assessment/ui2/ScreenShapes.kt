package app.assessment.ui2

import androidx.compose.ui.graphics.Shape

/** The slot buttons' shape: AppShapes' button shape under the name ScreenSlotContent reads. */
object ScreenShapes {
    @JvmField val buttonShape: Shape = AppShapes.ButtonShape
}
