/*
 * Builds the card from one Doubt and the theme's AppColors. The upvote count and whether the
 * learner upvoted come from the caller, so a tap changes nothing here until the caller passes new
 * values.
 */
package app.practice.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.beltedex.shared.model.Doubt
import com.beltedex.shared.util.MathDisplay

/**
 * A doubt in the list: its title (or question), subject and status, the answer when there is one,
 * and the upvote button (LikeCounterIcon: the thumb and the count, marked while the learner has upvoted it);
 * the button runs onUpvote.
 */
@Composable
fun DoubtStatusCard(doubt: Doubt, upvotes: Int, upvoted: Boolean, onUpvote: () -> Any?) {
    val colors = AppColors.current
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(colors.card).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A blank or whitespace-only title falls back to the question.
        Text(doubt.title.ifBlank { doubt.question }, color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text("${doubt.subject} · ${doubt.status}", color = colors.textSecondary, fontSize = 12.sp)
        // A null or blank answer adds no line; otherwise the text goes through
        // MathDisplay.toDisplay first.
        doubt.answer?.takeIf { it.isNotBlank() }?.let { Text(MathDisplay.toDisplay(it), color = colors.textPrimary, fontSize = 13.sp) }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Only a count of exactly 1 is singular: 0 gives "0 replies" and 3 gives "3 replies".
            // The weight pushes the upvote button to the row's end.
            Text(
                if (doubt.replyCount == 1) "1 reply" else "${doubt.replyCount} replies",
                Modifier.weight(1f),
                color = colors.textSecondary,
                fontSize = 12.sp,
            )
            // LikeCounterIcon returns composable content that is run here directly with the
            // current composer and no changed flags.
            TextButton({ onUpvote() }) { app.goal.ui.LikeCounterIcon(upvoted, upvotes).invoke(androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
