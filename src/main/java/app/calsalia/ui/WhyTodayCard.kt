/*
 * Renders the card shown before a flip starts: a subject label, the concept name, an optional
 * marks-at-stake line, an optional evidence list, a start button and an optional streak. Each
 * optional row appears or hides based only on the WhyToday fields, and the card holds no state of
 * its own. The button's only action is the onClick passed in, which CalsaLiaScreenContent wires to
 * startFlip on the store.
 */
package app.calsalia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.store.CalsaLiaStore
import app.theme.ThemeColors

/** Why today section — evidence panel. */
@Composable
fun WhyTodayCard(
    whyToday: CalsaLiaStore.FlipState.WhyToday,
    onClick: () -> Unit,
) {
    Card {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // subject is nullable, and null falls back to the fixed label.
            Text(
                text = whyToday.subject ?: "Today's flip",
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                color = ThemeColors.TextSecondary(),
            )
            Text(
                text = whyToday.conceptName,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = ThemeColors.TextPrimary(),
            )
            if (whyToday.marksAtStake > 0f) {
                // "%.0f" rounds to a whole number, so a value of 12.6 shows as "~13 marks".
                Text(
                    text = "Costing you ~${"%.0f".format(whyToday.marksAtStake)} marks",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = ThemeColors.Accent(),
                )
            }
            // The heading and its spacer are inside this check, so an empty evidence list leaves
            // no heading without items.
            if (whyToday.whyEvidence.isNotEmpty()) {
                // Column's spacedBy(12.dp) also puts gaps around spacers, so this 4dp spacer gives
                // 12 + 4 + 12 = 28dp above the heading.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "Why today",
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = ThemeColors.TextSecondary(),
                )
                for (item in whyToday.whyEvidence) {
                    Text(
                        text = "\u2022 ${item.description}",
                        fontSize = 13.sp,
                        color = ThemeColors.TextSecondary(),
                    )
                }
            }
            // With the 12dp gaps on both sides, the start button sits 12 + 8 + 12 = 32dp below the
            // row before it.
            Spacer(modifier = Modifier.height(8.dp))
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Primary()),
            ) {
                Text(text = "Start the Flip")
            }
            // A zero streak hides this line, and a streak of 3 shows "3-day streak". The align
            // call centres only this row, because the Column aligns its children to the start by
            // default.
            if (whyToday.streak > 0) {
                Text(
                    text = "${whyToday.streak}-day streak",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontSize = 12.sp,
                    color = ThemeColors.Accent(),
                )
            }
        }
    }
}
