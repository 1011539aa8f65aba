package app.assessment.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The practice screens' shared shapes: brush is the rounded shape of their buttons. */
object ColorPalette {
    @JvmField val brush = RoundedCornerShape(12.dp)
}
