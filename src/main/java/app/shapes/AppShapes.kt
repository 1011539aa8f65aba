package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The app's shapes that the dashboard's cards read: a card's rounded corners. */
object AppShapes {
    @JvmField val cardShape = RoundedCornerShape(12.dp)
}
