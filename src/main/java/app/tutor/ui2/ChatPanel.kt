package app.tutor.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import kotlinx.coroutines.flow.Flow

/**
 * One chat panel of [count]: its place ([index], from 0) over the latest value that [messages] has
 * sent (nothing until the first). Its restart lambda is ComposeLambda1's last case.
 */
@Composable
fun ChatPanel(index: Int, count: Int, messages: Flow<*>) {
    val colors = AppColors.current
    val latest by messages.collectAsState(null)
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text("${index + 1} of $count", color = colors.textSecondary, fontSize = 12.sp)
        latest?.let { Text(it.toString(), color = colors.textPrimary) }
    }
}
