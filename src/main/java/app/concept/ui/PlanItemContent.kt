/*
 * Draws the bodies of four cards on the study plan screen: a recommendation, a first plan item, a
 * numbered hint and a mock exam suggestion. The content code picks which one, item carries its
 * data, and index is a day count or hint number. The class is a plain function of a composer and
 * change flags, so it can be passed where a compiled composable lambda is expected. invoke
 * forwards both arguments to the body lambda.
 */
package app.concept.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.CardDimens
import app.ui.theme.HintIconColor
import app.ui.theme.HintLabelColor
import app.ui.theme.HintTextColor
import app.theme.cardIconColor
import app.theme.cardSubtitleColor
import app.theme.cardTitleColor
import app.tutor.ui.PillVariant
import app.ui.showcase.ShowcaseComponents.StatusPill
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.repository.StudyPlanItem

/**
 * content:
 *   0x0 -> Recommendation (index = days to exam)
 *   0x1 -> StudyPlanItem (index = days to exam)
 *   0x2 -> String (hint text, index = zero-based hint number)
 *   0x3 -> mock exam card (CardDimens, index = days to exam)
 */
internal class PlanItemContent(
  private val item: Any,
  private val index: Int,
  private val content: Int
) : Function2<Composer?, Int, Unit> {
  /**
   * Mock exam card. The dimens supply padding and text sizes, and index is the day count.
   */
  constructor(dimens: CardDimens, index: Int) : this(dimens, index, 0x3)

  // At runtime a composable lambda takes the composer and the change flags.
  private val body: @Composable () -> Unit = {
    when (content) {
      // The day count shows only from 1 to 3650. An index of 12 gives "Today's focus · 12 days to
      // exam", while 0 or 4000 gives "Today's focus".
      0x0 -> { val rec = item as Recommendation
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
          Text(
            if (index in 1..3650) "Today's focus · $index days to exam" else "Today's focus",
            color = Color.White.copy(alpha = 0.85f),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
          )
          Text(rec.title, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppTypography.frauncesFamily)
          // Type matching ignores case, and an unknown type is shown as its raw text.
          Text(
            when (rec.type.lowercase()) {
              "learn" -> "Learn this concept with your tutor"
              "practice" -> "Practice questions to build mastery"
              "review" -> "Quick review to refresh memory"
              else -> rec.type
            },
            color = Color.White.copy(alpha = 0.88f),
            fontSize = 14.sp
          )
          Spacer(Modifier.height(4.dp))
          Row(verticalAlignment = Alignment.CenterVertically) {
            // A zero or negative duration hides the pill and its spacer.
            if (rec.durationMin > 0) { StatusPill("${rec.durationMin} min", variant = PillVariant.Neutral); Spacer(Modifier.width(8.dp)) }
            // Only the first letter is raised, so "review" becomes "Review".
            StatusPill(rec.type.replaceFirstChar { it.uppercase() }, variant = PillVariant.Accent)
            // Both "high" and "HIGH" add the danger pill.
            if (rec.priority.equals("high", ignoreCase = true)) { Spacer(Modifier.width(8.dp)); StatusPill("High priority", variant = PillVariant.Danger) }
          }
        } }
      0x1 -> { val si = item as StudyPlanItem
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
          // This uses the same 1 to 3650 range as the recommendation card.
          Text(
            if (index in 1..3650) "Start here · $index days to exam" else "Start here",
            color = Color.White.copy(alpha = 0.85f),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
          )
          Text(si.conceptName, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppTypography.frauncesFamily)
          Text("Learn this foundational concept with your tutor", color = Color.White.copy(alpha = 0.88f), fontSize = 14.sp)
          Spacer(Modifier.height(4.dp))
          Row(verticalAlignment = Alignment.CenterVertically) {
            if (si.durationMin > 0) { StatusPill("${si.durationMin} min", variant = PillVariant.Neutral); Spacer(Modifier.width(8.dp)) }
            StatusPill("Learn", variant = PillVariant.Accent)
            // Marks are truncated, so 2.7 shows as "+2 marks". Zero or negative marks hide the
            // pill.
            if (si.marks > 0f) { Spacer(Modifier.width(8.dp)); StatusPill("+${si.marks.toInt()} marks", variant = PillVariant.Primary) }
          }
        } }
      0x2 -> { val tip = item as String
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.Top) {
          Icon(r0.a_2.q(), contentDescription = null, modifier = Modifier.size(18.dp), tint = HintIconColor)
          Spacer(Modifier.width(8.dp))
          Column {
            // Hints are numbered from zero, so index 0 is labelled "Hint 1".
            Text("Hint ${index + 1}", color = HintLabelColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Text(tip, color = HintTextColor, fontSize = 13.sp, lineHeight = 20.sp)
          }
        } }
      else -> { val dimens = item as CardDimens
        Row(modifier = Modifier.padding(dimens.padding), verticalAlignment = Alignment.CenterVertically) {
          Text("📋", fontSize = 22.sp)
          Spacer(Modifier.width(12.dp))
          // The weight lets the text column fill the row, which keeps the trailing icon at the
          // right edge.
          Column(modifier = Modifier.weight(1f)) {
            Text("Suggested mock exam", color = cardTitleColor(), fontSize = dimens.titleSize, fontWeight = FontWeight.Bold)
            // This card has no upper bound: any positive index shows the day count. Zero or
            // negative shows the general prompt.
            Text(
              if (index > 0) "$index days to exam — gauge your readiness" else "Try a full-length test to find your gaps",
              color = cardSubtitleColor(),
              fontSize = dimens.bodySize
            )
          }
          Icon(q0.a_2.d(), contentDescription = null, tint = cardIconColor())
        } }
    }
  }

  /**
   * The cast makes body callable with the composer and change flags, the form the composable
   * lambda takes at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Composer?, p2: Int) {
    (body as (Composer?, Int) -> Unit).invoke(p1, p2)
  }
}
