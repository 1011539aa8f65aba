/*
 * Shows how a projection score moved: a card with a small caption, then the old and new scores and
 * the signed change. The scores are rounded to whole numbers and the change keeps one decimal. Its
 * text colour marks growth or decline.
 */
package app.assessment.ui2

import com.beltedex.shared.model.RebaseResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import theme.errorColor
import theme.mutedTextColor
import theme.primaryColor
import theme.successColor

@Composable
internal fun RebaseResultContent(result: RebaseResult) {
    Card(
        shape = RebaseCardShape,
        colors = CardDefaults.cardColors(containerColor = primaryColor().copy(alpha = 0.1f)),
        border = BorderStroke(1.dp, primaryColor().copy(alpha = 0.25f)),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Projection moved", color = mutedTextColor(), fontSize = 11.sp, fontWeight = FontWeight.Medium)
            // The change comes from result.delta, not from the rounded scores, so 61.4 to 64.7
            // with delta 3.3 prints 61 -> 65 (+3.3).
            val delta = result.delta
            val before = String.format("%.0f", result.before.score)
            val after = String.format("%.0f", result.after.score)
            // A negative value already carries its own minus sign when formatted, so only
            // non-negative deltas get a plus; a zero delta prints +0.0 with the success colour.
            val sign = if (delta >= 0f) "+" else ""
            // String.format uses the default locale, so some locales print a decimal comma, and a
            // delta such as -0.04 prints -0.0 in the error colour.
            val change = String.format("%.1f", delta)
            Text(
                "$before -> $after ($sign$change)",
                color = if (delta >= 0f) successColor() else errorColor(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
