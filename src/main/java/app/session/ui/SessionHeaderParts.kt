package app.session.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import state.ColorState
import theme.mutedColor

/** The contents of the session header's buttons and chip. */
object SessionLambdas {
    /** the header's way back */
    @JvmField val headerIconContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

    /** the button that opens the plan's goals */
    @JvmField val goalsIconContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.List, contentDescription = "Goals") }

    /** the chip that ends the session */
    @JvmField val chipContent: @Composable () -> Unit = { Text("End", Modifier.padding(horizontal = 12.dp, vertical = 6.dp), fontSize = 12.sp) }
}

/** "Step n of total", the lesson's step of its plan (none while the total is unknown), in the colour the state holds. */
@Composable
fun SegmentCounter(number: Int, total: Int, color: ColorState) {
    if (total > 0) Text("Step $number of $total", color = color.value as? Color ?: mutedColor(), fontSize = 11.sp, maxLines = 1)
}
