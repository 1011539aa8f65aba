package app.assessment.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The practice screens' card and button shapes. */
object AppShapes {
    @JvmField val CardShape = RoundedCornerShape(16.dp)
    @JvmField val ButtonShape = RoundedCornerShape(12.dp)
}
