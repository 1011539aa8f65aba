/*
 * Draws the challenges list for callers that work in compiled form and pass in their own composer.
 * Each function wraps its content in runComposable with the caller's composer and changed flags.
 * The summary header and each card read their colours from AppColors.current.
 */
package challenges

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import app.theme.AppColors
import com.beltedex.shared.model.Challenge

/** The challenges list's header (the coach's summary) and its cards. */
object ChallengeCards {
    /**
     * Shows the coach's summary as one 14 sp line in the primary text colour, with no click.
     */
    @JvmStatic
    fun summaryHeader(summary: String, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Text(summary, color = AppColors.current.textPrimary, fontSize = 14.sp)
    }

    /** A challenge: title, description and minutes; today's in bold. */
    @JvmStatic
    fun challengeCard(challenge: Challenge, isToday: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            // Colours are read inside the block because AppColors.current is a composition local
            // and can only be read during composition.
            val colors = AppColors.current
            // The whole card is the tap target, and onClick gets no argument, so the caller must
            // bind the challenge itself.
            Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
                Column(Modifier.padding(14.dp)) {
                    Text(challenge.title, color = colors.textPrimary, fontSize = 16.sp,
                        fontWeight = if (isToday) FontWeight.Bold else FontWeight.SemiBold)
                    Text(challenge.description, color = colors.textSecondary, fontSize = 13.sp)
                    // Minutes show even when they are 0, whereas ChallengePanel hides them at 0 or
                    // less.
                    Text("${challenge.estimatedMinutes} min", color = colors.textTertiary, fontSize = 12.sp)
                }
            }
        }
}
