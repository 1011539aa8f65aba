package title

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.session.ui.runComposable
import app.theme.ThemeColors

/** A top bar's title: one line, in white on a dark bar (onDark), else in the theme's text colour. */
class TitleLambda(private val title: String, private val onDark: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Text(
            title, color = if (onDark) Color.White else ThemeColors.textPrimary(),
            fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
    }
}
