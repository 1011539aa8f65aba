/*
 * Draws the inside of a practice answer card as one row: a circular badge with the option's label,
 * the option's formatted text taking the remaining width, and a trailing check or cross icon. The
 * caller sets the card's look through the flags. resultAvailable switches the badge to the
 * caller's textColor with white lettering, while isCorrect and isWrong only choose the icon. As a
 * ColumnScope extension, it can only be called inside a Column's content.
 */
package app.assessment.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.progress2.cancelIcon
import app.progress2.checkCircleIcon
import app.text.FormattedText
import app.theme.ThemeColors
import com.beltedex.shared.repository.PracticeOption

// Card content for a practice option: label badge, option text and result icon.
@Composable
fun ColumnScope.PracticeOptionCardContent(
    option: PracticeOption,
    isCorrect: Boolean,
    isWrong: Boolean,
    resultAvailable: Boolean,
    textColor: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Badge colours depend only on resultAvailable, so once a result exists, options can be
        // told apart only by the textColor passed in for each card.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(if (resultAvailable) textColor else ThemeColors.optionBadgeBackground),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = option.label,
                color = if (resultAvailable) Color.White else ThemeColors.optionBadgeText,
                fontWeight = FontWeight.Bold,
                fontSize = 15.sp,
            )
        }
        Spacer(Modifier.width(14.dp))
        // weight(1f) makes the text fill the width left after the badge and spacer, which keeps
        // any result icon pinned to the row's end.
        FormattedText(
            option.text,
            Modifier.weight(1f),
            15f,
            ThemeColors.bodyText,
            lineHeight = 22f,
        )
        // isCorrect is checked first, so if both flags are true only the check icon shows; with
        // neither set, no icon is drawn.
        if (isCorrect) {
            Icon(
                imageVector = checkCircleIcon(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ThemeColors.success,
            )
        } else if (isWrong) {
            Icon(
                imageVector = cancelIcon(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ThemeColors.error,
            )
        }
    }
}
