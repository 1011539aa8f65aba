/*
 * Lays out a recommendation row in one of two styles chosen by variant. Variant 0 shows an icon
 * tile that depends on the recommendation type, the title, an optional duration and a tinted
 * priority chip. Any other variant shows a fixed recommendation icon, a single-line title, the
 * duration and a chip coloured by priority. Both styles end with a chevron. Type and priority
 * strings are matched against fixed values, and any unmatched value falls to the else branch of
 * each when.
 */
package app.assessment.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.chevronRightIcon
import app.icons.practiceIcon
import app.icons.recommendationIcon
import app.icons.studyIcon
import app.progress2.refreshIcon
import app.theme.ThemeColors
import com.beltedex.shared.model.Recommendation

/**
 * Card content for a recommendation. Variant 0 shows a type-coloured icon, the title, the
 * estimated duration and a priority chip; other variants show a compact single-line layout.
 */
@Composable
fun ColumnScope.RecommendationCard(
    recommendation: Recommendation,
    variant: Int
) {
  when (variant) {
    0 -> {
      Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The type is matched three times, for the tile tint, the icon and the icon tint, so the
        // three must stay in step. "practice" pairs the primary colour with the practice icon,
        // "review" pairs warning with the refresh icon, and any other type gets the correct colour
        // with the study icon.
        val type = recommendation.type
        Box(
          modifier = Modifier.size(44.dp)
              .clip(RoundedCornerShape(12.dp))
              .background(
                  when (type) {
                    "practice" -> ThemeColors.getPrimary().copy(alpha = 0.15f)
                    "review" -> ThemeColors.getWarning().copy(alpha = 0.15f)
                    else -> ThemeColors.getCorrect().copy(alpha = 0.15f)
                  },
              ),
          contentAlignment = Alignment.Center,
        ) {
          Icon(
            imageVector = when (type) {
              "practice" -> practiceIcon
              "review" -> refreshIcon
              else -> studyIcon
            },
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = when (type) {
              "practice" -> ThemeColors.getPrimary()
              "review" -> ThemeColors.getWarning()
              else -> ThemeColors.getCorrect()
            },
          )
        }
        Spacer(modifier = Modifier.width(14.dp))
        // weight(1f) lets the text column take all the space between the icon tile and the
        // chevron.
        Column(modifier = Modifier.weight(1f)) {
          Text(
            text = recommendation.title,
            color = ThemeColors.getTextPrimary(),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
          )
          Row(verticalAlignment = Alignment.CenterVertically) {
            // A zero or negative duration hides both the text and its trailing spacer, so the chip
            // then starts at the column's left edge. A durationMin of 20 reads "~20 min".
            if (recommendation.durationMin > 0) {
              Text(
                text = "~" + recommendation.durationMin + " min",
                color = ThemeColors.getTextSecondary(),
                fontSize = 12.sp,
              )
              Spacer(modifier = Modifier.width(8.dp))
            }
            // For the chip background, "high" uses the wrong colour and "medium" the warning
            // colour, both at 15% alpha. Any other priority gets the plain outline variant. The
            // text inside keeps default styling and shows the raw priority string.
            Surface(
              shape = RoundedCornerShape(6.dp),
              color = when (recommendation.priority) {
                "high" -> ThemeColors.getWrong().copy(alpha = 0.15f)
                "medium" -> ThemeColors.getWarning().copy(alpha = 0.15f)
                else -> ThemeColors.getOutlineVariant()
              },
            ) {
              Text(text = recommendation.priority)
            }
          }
        }
        Icon(
          imageVector = chevronRightIcon,
          contentDescription = null,
          modifier = Modifier.size(24.dp),
          tint = ThemeColors.getTextSecondary(),
        )
      }
    }
    else -> {
      Row(
        modifier = Modifier.fillMaxWidth().padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Box(
          modifier = Modifier.size(42.dp)
              .clip(RoundedCornerShape(12.dp))
              .background(ThemeColors.getPrimary().copy(alpha = 0.12f)),
          contentAlignment = Alignment.Center,
        ) {
          Icon(
            imageVector = recommendationIcon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = ThemeColors.getPrimary(),
          )
        }
        Spacer(modifier = (Modifier.width(12.dp)))
        Column(modifier = Modifier.weight(1f)) {
          // maxLines 1 with an ellipsis keeps the compact row to one title line, however long the
          // title is.
          Text(
            text = recommendation.title,
            color = ThemeColors.getTextPrimary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
          )
          // Unlike variant 0, this variant always shows the duration, with no tilde and no check
          // for zero. A durationMin of 0 gives "0 min" and 20 gives "20 min".
          Text(
            text =
              (recommendation.durationMin
                .toString()
                .toString() +
                " min"),
            color = Color(0xFF5B5473),
            fontSize = 12.sp,
          )
        }
        // One colour drives both the chip text and, at 12% alpha, the chip background. "high" maps
        // to the wrong colour, "medium" to warning, and any other priority to the correct colour.
        val priorityColor = when (recommendation.priority) {
          "high" -> ThemeColors.getWrong()
          "medium" -> ThemeColors.getWarning()
          else -> ThemeColors.getCorrect()
        }
        Surface(
          shape = RoundedCornerShape(6.dp),
          color = priorityColor.copy(alpha = 0.12f),
        ) {
          Text(text = recommendation.priority, color = priorityColor)
        }
        Spacer(modifier = (Modifier.width(6.dp)))
        Icon(
          imageVector = chevronRightIcon,
          contentDescription = null,
          modifier = Modifier.size(22.dp),
          tint = Color(0xFF9590AA),
        )
      }
    }
  }
}
