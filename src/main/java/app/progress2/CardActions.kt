package app.progress2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The bodies that CardContent and NavBarContent hold: a progress card's parts while it loads (the profile tab's
 * loading list shows the empty and error ones as its two placeholder entries), a spinner for loading, and two small
 * placeholders beside the mistake journal's bar icons. Each is a rounded block in the surface-variant colour.
 */
class CardActions private constructor(private val kind: Int) {
    @Composable
    operator fun invoke(scope: Any?) {
        if (kind == 5) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return
        }
        val height = when (kind) { 0 -> 28; 1 -> 96; 2 -> 40; 3 -> 120; 4 -> 72; else -> 24 }
        val modifier = if (kind >= 6) Modifier.size(height.dp) else Modifier.fillMaxWidth().padding(vertical = 6.dp).height(height.dp)
        Box(modifier.background(AppColors.current.surfaceVariant, RoundedCornerShape(12.dp)))
    }

    companion object {
        @JvmField val headerAction = CardActions(0)
        @JvmField val bodyAction = CardActions(1)
        @JvmField val footerAction = CardActions(2)
        @JvmField val emptyAction = CardActions(3)
        @JvmField val errorAction = CardActions(4)
        @JvmField val loadingAction = CardActions(5)
        @JvmField val firstAction = CardActions(6)
        @JvmField val secondAction = CardActions(7)
    }
}
