package app.assessment.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The question palette card's shared composable lambdas. */
object PaletteLambdas {
    /** The palette's close button: a close icon (its toggle hides the palette). */
    @JvmField val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close") }
}
