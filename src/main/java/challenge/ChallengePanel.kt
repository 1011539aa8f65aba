package challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.beltedex.shared.model.Challenge

/** A challenge shown as a panel: its title, what it asks and how long it takes, and its start button. */
object ChallengePanel {
    /** The panel of [challenge]; Start is offered while [enabled] and hands the tap to [onStart]. */
    @JvmStatic
    @Composable
    fun Show(challenge: Challenge, enabled: Boolean, onStart: () -> Any?) {
        val colors = AppColors.current
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = colors.card) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(challenge.title, color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text(challenge.description, color = colors.textSecondary, fontSize = 13.sp)
                if (challenge.estimatedMinutes > 0) Text("${challenge.estimatedMinutes} min", color = colors.textSecondary, fontSize = 12.sp)
                Button({ onStart() }, enabled = enabled) { Text("Start") }
            }
        }
    }
}
