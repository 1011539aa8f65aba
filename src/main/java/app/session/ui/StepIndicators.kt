@file:[JvmName("SessionScreenKt") JvmMultifileClass]

package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * Step [index] (from 0) of [count] steps as a row of dots, the steps up to it filled, and "Step n of m"
 * beside them; tapping the row calls [onClick]. Its restart lambda is ComposeLambda1's case 1.
 */
@Composable
fun StepIndicator(index: Int, count: Int, onClick: () -> Any?) {
    val colors = AppColors.current
    Row(
        Modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(count) { i ->
            Spacer(Modifier.size(8.dp).background(if (i <= index) colors.primary else colors.border, CircleShape))
        }
        Text("Step ${index + 1} of $count", Modifier.padding(start = 6.dp), color = colors.textSecondary, fontSize = 12.sp)
    }
}
