/*
 * Lays out one answer option as a row: a circular badge holding the option key, the option text
 * filling the remaining width, and, after answering, an icon marking the selected option right or
 * wrong. The selected flag drives the badge colours. A result icon appears only when showResult is
 * true, resultState holds a result, and the option is selected.
 */
package app.assessment.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import com.beltedex.shared.model.AssessmentAnswerResult
import com.beltedex.shared.model.AssessmentOption

/** Card content for an answer option: key badge, option text and, once answered, the result icon. */
@Composable
fun ColumnScope.AssessmentOptionCard(
    selected: Boolean,
    color: Color,
    option: AssessmentOption,
    showResult: Boolean,
    resultState: MutableState<AssessmentAnswerResult?>
) {
  Row(
    modifier = Modifier.padding(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The badge takes the caller's colour only when the option is selected and falls back to the
    // theme outline variant otherwise. The key text switches between white and secondary to match.
    Box(
      modifier = Modifier.size(36.dp)
          .clip(CircleShape)
          .background(
              if (selected) color else ThemeColors.getOutlineVariant(),
          ),
      contentAlignment = Alignment.Center,
    ) {
      Text(
        text = option.key,
        color = if (selected) Color.White else ThemeColors.getTextSecondary(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
      )
    }
    Spacer(modifier = Modifier.width(12.dp))
    // weight(1f) gives the text all the width left after the badge and spacer, which pushes the
    // result icon to the end of the row.
    FormattedText(
      text = option.text,
      modifier = Modifier.weight(1f),
      fontSize = 15f,
      color = ThemeColors.getTextPrimary(),
      lineHeight = 22f,
    )

    if (showResult) {
      // The result is read once. With a null result neither branch matches, so no icon appears
      // even when showResult is true.
      val result = resultState.value
      if (result?.isCorrect == true && selected) {
        Icon(
          imageVector = checkCircleIcon,
          contentDescription = null,
          modifier = Modifier.size(22.dp),
          tint = ThemeColors.getCorrect(),
        )
      } else if (result?.isCorrect == false && selected) {
        Icon(
          imageVector = cancelIcon,
          contentDescription = null,
          modifier = Modifier.size(22.dp),
          tint = ThemeColors.getWrong(),
        )
      }
    }
  }
}
