package app.ui.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The rounded shape of the app's content cards. */
val CardShape = RoundedCornerShape(12.dp)
