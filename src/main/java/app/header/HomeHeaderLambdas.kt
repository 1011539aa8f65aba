package app.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/** The home screen's header card. */
object HomeHeaderLambdas {
    /** The header card's body: a welcome title and what the home screen offers. */
    @JvmField val cardContent: @Composable ColumnScope.() -> Unit = {
        Text("Welcome back", Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp), color = ThemeColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text("Ask, practise and learn from one place", Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp), color = ThemeColors.textMuted, fontSize = 14.sp)
    }
}
