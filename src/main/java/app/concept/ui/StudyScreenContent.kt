/*
 * Draws the study app's small Compose pieces from one class that holds a numeric kind and two
 * untyped inputs: plan and task cards, recommendation rows and cards, gap, mistake, scan and
 * memory cards, top bars, buttons and layout slots. A caller builds an instance with kind, item
 * and extra, then calls it like a composable function. invoke casts item and extra to the types
 * that kind expects and hands them to one private render method. The instance keeps no state of
 * its own, and each render method acts only through its arguments, composition locals and theme
 * helpers. Inputs must match the kind, since a mismatch fails only at runtime.
 */
package app.concept.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chips.StatusChip
import com.beltedex.shared.model.GapItem
import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.model.MistakeEntry
import com.beltedex.shared.model.PlanItem
import com.beltedex.shared.model.Recommendation as StudyRecommendation
import com.beltedex.shared.model.ScanSummary
import com.beltedex.shared.repository.StudyPlanItem
import com.beltedex.shared.store.TutorChatStore
import com.beltedex.shared.util.MathDisplay
import com.beltedex.shared.voice.Recommendation
import insights.InsightLine
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import mistakes.MistakesTopBarActions
import mistakes.MistakesTopBarTitle
import mistakes.MistakesViewModel
import plan.PersonaStyle
import plan.PlanTask
import plan.TaskPriority
import scans.ScanHistoryTopBarActions
import scans.ScanHistoryTopBarTitle
import scans.ScanHistoryViewModel
import theme.AppColors
import theme.AppPalette
import theme.CardSpec
import theme.LocalAppColors
import theme.LocalPersonaStyle
import theme.accentColor
import theme.textMutedColor
import theme.textPrimaryColor
import theme.textSecondaryColor
import theme.trackColor
import tones.BadgeTone
import voiceui.recommendationTag
import widgets.MathText
import widgets.SlimProgressBar
import widgets.kindLabel

/**
 * Immutable holder whose kind picks the render path in invoke; item and extra are typed only by
 * that choice, so callers must pair each kind with the types invoke casts to.
 */
class StudyScreenContent(
  val kind: Int,
  val item: Any?,
  val extra: Any?,
) {
  /**
   * Builds a kind 3 study plan row; note the order swap, since colors becomes extra and the plan
   * item becomes item, which matches what branch 3 casts.
   */
  constructor(colors: AppColors, item: StudyPlanItem) : this(3, item, colors)

  // kind selects which piece of content is drawn; item and extra carry its inputs.
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke() {
    // Each branch casts with as, so an item or extra of the wrong class throws ClassCastException;
    // lambda and generic casts are unchecked and fail later, when the value is used.
    when (kind) {
      0 -> renderPlanItemCard(item as PlanItem, extra as AppColors)
      1 -> renderRecommendationRow(item as StudyRecommendation, extra as AppColors)
      2 -> renderPlanTaskCard(item as PlanTask, extra as AppColors)
      3 -> renderStudyPlanItemRow(item as StudyPlanItem, extra as AppColors)
      // The chat close button receives the store to clear plus a close callback, in that order.
      4 -> renderChatButton(item as TutorChatStore, extra as () -> Unit)
      // The launcher takes a Void? input, which is why renderScanButton launches with null.
      5 -> renderScanButton(
        item as ManagedActivityResultLauncher<Void?, *>,
        extra as MutableState<Boolean>,
      )
      6 -> renderConfirmAction(item as () -> Unit, extra as MutableState<Boolean>)
      7 -> renderGapCard(item as GapItem, extra as AppColors)
      8 -> renderMistakeCard(item as MistakeEntry, extra as () -> Unit)
      9 -> renderMistakesTopBar(item as () -> Unit, extra as MistakesViewModel)
      10 -> renderInsightLine(item as InsightLine, extra as AppColors)
      11 -> renderPlanTaskRow(item as CardSpec, extra as PlanTask)
      // The recommendations top bar hands its mood style (ScanRepository) for the title's measures.
      12 -> renderTitleText(item as? CardSpec ?: CardSpec(headerFontWeight = (item as app.theme.ScanRepository).headlineWeight), extra as String)
      13 -> renderWhyRecommendations(item as CardSpec, extra as State<Boolean>)
      14 -> renderScanHistoryTopBar(item as () -> Unit, extra as ScanHistoryViewModel)
      15 -> renderDialogTitle(item as (@Composable () -> Unit)?, extra as @Composable () -> Unit)
      16 -> renderButtonContent(item as PaddingValues, extra as @Composable RowScope.() -> Unit)
      // Kind 17 draws a bare Icon, with extra as its content description, which may be null.
      17 -> Icon(item as ImageVector, extra as String?)
      18 -> renderLabelText(item as String, extra as t0.x1_2)
      19 -> renderIndicator(item as State<Float>, extra as t0.t5_2)
      // Kind 20 wraps the passed composable in a Box, while kinds 22 and 25 call theirs directly
      // with no wrapper.
      20 -> Box {
        (item as @Composable (t0.p7_2) -> Unit)(extra as t0.p7_2)
      }
      21 -> {
        // The cast accepts null, but the call below asserts non-null, so a null extra throws at
        // the call.
        val data = extra as t0.b9_2?
        (item as @Composable (t0.b9_2) -> Unit)(data!!)
      }
      22 -> (item as @Composable (ArrayList<Any?>) -> Unit)(extra as ArrayList<Any?>)
      23 -> renderSizedSlot(item as MutableState<IntSize>, extra as @Composable () -> Unit)
      24 -> renderPaneSlot(item as String, extra as @Composable () -> Unit)
      25 -> (item as @Composable (u0.y0_2) -> Unit)(extra as u0.y0_2)
      26 -> renderScanSummary(item as ScanSummary, extra as AppColors)
      27 -> renderRecommendationCard(item as Recommendation, extra as (Recommendation) -> Unit)
      else -> renderMemoryUnitRow(item as MemoryUnit, extra as AppColors)
    }
  }

  @Composable
  private fun renderPlanItemCard(planItem: PlanItem, colors: AppColors) {
      Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
      ) {
        Text(planItem.title, color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Row(
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The same case-insensitive test picks both the label and the tone, so "PRACTICE" gives
          // Practice with the Accent tone.
          StatusChip(
            if (planItem.type.equals("practice", ignoreCase = true)) "Practice" else "Learn",
            tone = if (planItem.type.equals("practice", ignoreCase = true)) BadgeTone.Accent else BadgeTone.Primary,
          )
          Text("${planItem.minutes} min", color = colors.textSecondary, fontSize = 12.sp)
        }
      }
  }

  @Composable
  private fun renderRecommendationRow(rec: StudyRecommendation, colors: AppColors) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Declared var because it is reused below: first in lower case to pick the badge, then
        // capitalised for the caption.
        var type = rec.type
        val palette = LocalAppColors.current
        // Container colour comes from the LocalAppColors palette, not the colors argument; the
        // match ignores case and unknown types get the neutral container.
        val background = when (type.lowercase()) {
          "learn" -> palette.learnContainer
          "review" -> palette.reviewContainer
          "practice" -> palette.practiceContainer
          else -> palette.neutralContainer
        }
        Box(
          modifier = Modifier.size(40.dp).background(background, CircleShape),
          contentAlignment = Alignment.Center,
        ) {
          Text(
            when (type.lowercase()) {
              "learn" -> "\ud83d\udcd8"
              "review" -> "\ud83d\udd01"
              "practice" -> "\u270d"
              else -> "\u00b7"
            },
            fontSize = 18.sp,
          )
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
          Text(
            rec.title,
            color = colors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
          )
          val minutes = rec.minutes
          // A zero or negative minute count drops the suffix, so "review" with 15 minutes reads
          // "Review · 15 min" and with 0 reads just "Review".
          val suffix = if (minutes > 0) " \u00b7 $minutes min" else ""
          // Only the first character is upper-cased, so "learn" becomes "Learn" while the rest of
          // the string stays as given.
          type = type.replaceFirstChar { it.uppercase() }
          Text(type + suffix, color = colors.textSecondary, fontSize = 12.sp)
        }
        // Only a case-insensitive "high" priority gets the danger chip; every other priority shows
        // the muted chevron instead.
        if (rec.priority.equals("high", ignoreCase = true)) {
          StatusChip("High", tone = BadgeTone.Danger)
        } else {
          Text("\u203a", color = colors.textMuted, fontSize = 22.sp)
        }
      }
  }

  @Composable
  private fun renderPlanTaskCard(task: PlanTask, colors: AppColors) {
      Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
      ) {
        val tag = task.tag
        val priority = task.priority
        Row(verticalAlignment = Alignment.CenterVertically) {
          Text(
            task.title,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
          )
          // LOW maps to no tone, so low-priority tasks show no chip at all and the label below is
          // built only for HIGH and MEDIUM.
          val tone = when (priority) {
            TaskPriority.HIGH -> BadgeTone.Danger
            TaskPriority.MEDIUM -> BadgeTone.Warning
            TaskPriority.LOW -> null
          }
          if (tone != null) {
            val label = when (priority) {
              TaskPriority.HIGH -> "High"
              TaskPriority.MEDIUM -> "Medium"
              TaskPriority.LOW -> "Low"
            }
            StatusChip(label, tone = tone)
          }
        }
        Text(task.description, color = colors.textSecondary, fontSize = 12.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
          StatusChip(kindLabel(task.kind), tone = BadgeTone.Primary)
          Spacer(Modifier.width(6.dp))
          StatusChip("${task.minutes} min", tone = BadgeTone.Neutral)
          // The tag chip and the spacer before it appear only when the task has a tag.
          if (tag != null) {
            Spacer(Modifier.width(6.dp))
            StatusChip(tag, tone = BadgeTone.Neutral)
          }
        }
        val progress = task.progress
        if (progress != null) {
          Spacer(Modifier.height(2.dp))
          // Progress is clamped before drawing, so 1.4 draws a full bar and -0.2 draws an empty
          // one; a null progress shows no bar and no spacer.
          SlimProgressBar(progress.coerceIn(0f, 1f))
        }
      }
  }

  @Composable
  private fun renderStudyPlanItemRow(planItem: StudyPlanItem, colors: AppColors) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Box(
          modifier = Modifier.size(40.dp).background(colors.learnContainer, CircleShape),
          contentAlignment = Alignment.Center,
        ) {
          Text("\ud83d\udcd8", fontSize = 18.sp)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
          val type = planItem.type
          Text(
            planItem.title,
            color = colors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
          )
          // Blank topics and non-positive minutes become null so that listOfNotNull leaves them
          // out.
          val topic = planItem.topic?.takeIf { it.isNotBlank() }
          val minutes = planItem.minutes.takeIf { it > 0 }?.let { "$it min" }
          val typeLabel = type.replaceFirstChar { it.uppercase() }
          // Parts keep the order topic, minutes, type; for example topic "Algebra", 20 minutes and
          // type "practice" gives "Algebra · 20 min · Practice".
          val details = listOfNotNull(topic, minutes, if (type.isBlank()) null else typeLabel)
          // When topic is missing, minutes are 0 and type is blank, the detail line is left out
          // entirely rather than drawn empty.
          if (details.isNotEmpty()) {
            Text(details.joinToString(" \u00b7 "), color = colors.textSecondary, fontSize = 12.sp)
          }
        }
        Text("\u203a", color = colors.textMuted, fontSize = 22.sp)
      }
  }

  @Composable
  private fun renderChatButton(store: TutorChatStore, onClose: () -> Unit) {
      IconButton(onClick = {
        store.clear()
        onClose()
      }) {
        Icon(Icons.Default.Close, contentDescription = null)
      }
  }

  @Composable
  private fun renderScanButton(
    launcher: ManagedActivityResultLauncher<Void?, *>,
    scanning: MutableState<Boolean>,
  ) {
      // While scanning is true the button collapses to its icon, because expanded is false, and
      // its text switches to "Scanning"; each tap launches the launcher again, whatever the
      // scanning state.
      ExtendedFloatingActionButton(
        text = { Text(if (scanning.value) "Scanning" else "Scan") },
        icon = { Icon(Icons.Default.Add, contentDescription = null) },
        onClick = { launcher.launch(null) },
        expanded = !scanning.value,
        containerColor = accentColor(),
        contentColor = Color.White,
      )
  }

  @Composable
  private fun renderConfirmAction(onConfirm: () -> Unit, visible: MutableState<Boolean>) {
      // Confirm button that sets visible to false before calling onConfirm, so whatever shows
      // based on that state is dismissed even if onConfirm throws.
      TextButton(onClick = {
        visible.value = false
        onConfirm()
      }) {
        Text("OK")
      }
  }

  @Composable
  private fun renderGapCard(gap: GapItem, colors: AppColors) {
      Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
      ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          Text(
            gap.conceptName,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
          )
          // marksAtStake is truncated toward zero by toInt, so 2.7 marks reads "+2 marks".
          StatusChip("+${gap.marksAtStake.toInt()} marks", tone = BadgeTone.Warning)
        }
        val evidence = gap.evidence
        // Evidence text appears only when present; the bar below always shows the mastered share
        // clamped to 0..1, for example 3 of 4 marks draws 0.75.
        if (evidence != null) {
          Text(evidence, color = colors.textSecondary, fontSize = 12.sp)
        }
        SlimProgressBar((gap.masteredMarks / gap.totalMarks).coerceIn(0f, 1f))
      }
  }

  @Composable
  private fun renderMistakeCard(m: MistakeEntry, onReview: () -> Unit) {
      Column(
        modifier = Modifier.padding(16.dp),
      ) {
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Underscores become spaces and the first letter is upper-cased, so "sign_flip" is shown
          // as "Sign flip".
          val display = m.misconceptionKey.replace("_", " ").replaceFirstChar { it.uppercase() }
          Text(
            display,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
          Surface(
            shape = RoundedCornerShape(8.dp),
            color = Color(if (m.count >= 3) 0x33EF4444 else 0x33F59E0B),
          ) {
            Text("${m.count}", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), fontSize = 11.sp)
          }
        }
        Spacer(Modifier.height(6.dp))
        // The description goes through MathDisplay.toDisplay before it is drawn and is cut to
        // three lines.
        Text(
          MathDisplay.toDisplay(m.description),
          color = AppPalette.bodyColor(),
          fontSize = 13.sp,
          overflow = TextOverflow.Ellipsis,
          maxLines = 3,
        )
        Spacer(Modifier.height(10.dp))
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          val lastSeen = m.lastSeenAt
          // The footer's parts are independent: with no lastSeenAt only the button shows, and
          // SpaceBetween pushes it to the far end.
          if (lastSeen != null) {
            Text("Last seen: $lastSeen", color = AppPalette.captionColor(), fontSize = 11.sp)
          }
          // Review is offered only for mistakes linked to a concept; without conceptId there is
          // nothing for onReview to open.
          if (m.conceptId != null) {
            Button(
              onClick = onReview,
              shape = RoundedCornerShape(8.dp),
              colors = ButtonDefaults.buttonColors(
                containerColor = accentColor().copy(alpha = 0.15f),
                contentColor = accentColor(),
              ),
              contentPadding = PaddingValues(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            ) {
              Text("Review")
            }
          }
        }
      }
  }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  private fun renderMistakesTopBar(onBack: () -> Unit, viewModel: MistakesViewModel) {
      // Transparent container so the screen background shows through the bar; the title and
      // actions come from the mistakes screen's own composables, and the actions receive the view
      // model.
      TopAppBar(
        title = { MistakesTopBarTitle() },
        navigationIcon = {
          IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
          }
        },
        actions = { MistakesTopBarActions(viewModel) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
      )
  }

  @Composable
  private fun renderInsightLine(line: InsightLine, colors: AppColors) {
      Column {
        Row(verticalAlignment = Alignment.Top) {
          Text(line.title, color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
        Spacer(Modifier.height(2.dp))
        Text(line.detail, color = colors.textSecondary, fontSize = 13.sp)
      }
  }

  @Composable
  private fun renderPlanTaskRow(spec: CardSpec, task: PlanTask) {
      Row(
        modifier = Modifier.padding(horizontal = spec.padding, vertical = spec.padding - 2.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Box(
          modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(spec.accent.copy(alpha = 0.12f)),
          contentAlignment = Alignment.Center,
        ) {
          // Picks the icon by enum position, not by name: the first six ordinals each have an
          // icon, and any later ordinal throws NoWhenBranchMatchedException.
          val icon = when (task.kind.ordinal) {
            0 -> "\ud83d\udcda"
            1 -> "\ud83c\udfaf"
            2 -> "\ud83d\udd01"
            3 -> "\ud83d\udcdd"
            4 -> "\ud83d\udccb"
            5 -> "\ud83e\udded"
            else -> throw NoWhenBranchMatchedException()
          }
          Text(icon, fontSize = 16.sp)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
          Text(
            task.title,
            color = textPrimaryColor(),
            fontSize = spec.titleFontSize,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
          )
          Spacer(Modifier.height(2.dp))
          // Description and minutes share one line that is cut to a single line, for example
          // "Chapter quiz · 25 min".
          Text(
            task.description + " \u00b7 " + task.minutes + " min",
            color = textSecondaryColor(),
            fontSize = spec.bodyFontSize,
            maxLines = 1,
          )
          val progress = task.progress
          // The bar is shown only when progress is non-null; the value is passed to
          // LinearProgressIndicator as given, with no clamping here.
          if (progress != null) {
            val fraction = progress.toFloat()
            Spacer(Modifier.height(6.dp))
            LinearProgressIndicator(
              progress = { fraction },
              modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)),
              color = spec.accent,
              trackColor = trackColor(),
            )
          }
        }
        Icon(
          Icons.AutoMirrored.Filled.KeyboardArrowRight,
          contentDescription = null,
          modifier = Modifier.size(22.dp),
          tint = textMutedColor(),
        )
      }
  }

  @Composable
  private fun renderTitleText(spec: CardSpec, text: String) {
      Text(
        text,
        color = textPrimaryColor(),
        fontSize = spec.headerFontSize,
        fontWeight = spec.headerFontWeight,
      )
  }

  @Composable
  private fun renderWhyRecommendations(spec: CardSpec, expanded: State<Boolean>) {
      Column(
        modifier = Modifier.padding(spec.padding),
      ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          // The PLAYFUL persona style gets the shorter heading, and every other style gets the
          // full question.
          Text(
            if (LocalPersonaStyle.current == PersonaStyle.PLAYFUL) "Why these? \ud83d\udca1" else "Why these recommendations?",
            color = textSecondaryColor(),
            fontSize = spec.bodyFontSize,
            fontWeight = FontWeight.SemiBold,
          )
          Spacer(Modifier.weight(1f))
          Icon(
            if (expanded.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = textMutedColor(),
          )
        }
        if (expanded.value) {
          Spacer(Modifier.height(8.dp))
          // Static text; the four weights it lists add up to 100%.
          Text(
            "Ranked by 4 signals: urgency (35%) \u2014 your low-mastery topics; score lift (30%) \u2014 concepts that boost your projected score most; review queue (20%) \u2014 spaced-repetition items past their due date; time pressure (15%) \u2014 proximity to your exam.",
            color = textMutedColor(),
            fontSize = spec.bodyFontSize,
          )
        }
      }
  }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  private fun renderScanHistoryTopBar(onBack: () -> Unit, viewModel: ScanHistoryViewModel) {
      // Same structure as the mistakes top bar, but with the scan history title and actions.
      TopAppBar(
        title = { ScanHistoryTopBarTitle() },
        navigationIcon = {
          IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
          }
        },
        actions = { ScanHistoryTopBarActions(viewModel) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
      )
  }

  @Composable
  private fun renderDialogTitle(icon: (@Composable () -> Unit)?, title: @Composable () -> Unit) {
      // The title is centred when the dialog shows an icon above it.
      val alignment = if (icon == null) Alignment.Start else Alignment.CenterHorizontally
      Box(
        modifier = Modifier.padding(t0.j_2.g).then(v.p0(alignment)),
      ) {
        title()
      }
  }

  @Composable
  private fun renderButtonContent(contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit) {
      // Enforces the standard Material button minimum size first and then applies the caller's
      // padding inside it, with content centred both ways.
      Row(
        modifier = Modifier
          .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
          .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
      )
  }

  @Composable
  private fun renderLabelText(text: String, colors: t0.x1_2) {
      // The same text is also set as the content description, so accessibility services announce
      // it explicitly.
      Text(text, modifier = Modifier.semantics { contentDescription = text }, color = colors.f)
  }

  @Composable
  private fun renderIndicator(alpha: State<Float>, colors: t0.t5_2) {
      Box(
        Modifier
          .layoutId("indicator")
          .graphicsLayer { this.alpha = alpha.value }
          .background(colors.c, t0.w7_2.a(v0.g0_2.c)),
      )
  }

  @Composable
  private fun renderSizedSlot(size: MutableState<IntSize>, content: @Composable () -> Unit) {
      Box(
        modifier = Modifier.onSizeChanged { size.value = it },
      ) {
        content()
      }
  }

  @Composable
  private fun renderPaneSlot(title: String, content: @Composable () -> Unit) {
      Box(
        modifier = Modifier.semantics { paneTitle = title },
      ) {
        content()
      }
  }

  @Composable
  private fun renderScanSummary(scan: ScanSummary, colors: AppColors) {
      Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
      ) {
        // The question is converted for display and trimmed, then cut to 180 characters plus an
        // ellipsis, so a 200-character question shows 181 characters.
        val question = MathDisplay.toCheckDisplay(scan.questionText).trim()
        MathText(
          if (question.length > 180) question.take(180) + "\u2026" else question,
          fontSize = 14f,
          color = colors.textPrimary,
        )
        Row(
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          val subject = scan.subject
          val chapter = scan.chapter
          // Blank or null subject and chapter are dropped, so the chip shows both joined by a dot,
          // just one of them, or nothing when both are missing.
          val meta = listOfNotNull(
            if (subject.isNullOrBlank()) null else subject,
            if (chapter.isNullOrBlank()) null else chapter,
          ).joinToString(" \u00b7 ")
          if (meta.isNotBlank()) {
            StatusChip(meta, tone = BadgeTone.Primary)
          }
          var date: String? = null
          val createdAt = scan.createdAt
          if (createdAt != null) {
            // Values shorter than 10 characters show no date; otherwise only the first 10
            // characters are parsed with LocalDate.parse's ISO format.
            val stamp = createdAt.takeIf { it.length >= 10 }
            if (stamp != null) {
              // A parsed date is shown as day and short month in the device locale; if parsing
              // fails, the raw 10 characters are shown instead.
              date = try {
                LocalDate.parse(stamp.take(10))
                  .format(DateTimeFormatter.ofPattern("d MMM", Locale.getDefault()))
              } catch (e: Exception) {
                stamp.take(10)
              }
            }
          }
          if (date != null) {
            Text(date, color = colors.textSecondary, fontSize = 11.sp)
          }
        }
      }
  }

  @Composable
  private fun renderRecommendationCard(rec: Recommendation, onSelect: (Recommendation) -> Unit) {
      // The card size is fixed at 140 by 200 dp, and the padding is applied inside that size,
      // leaving 120 by 180 dp for content.
      Column(
        modifier = Modifier
          .size(width = 140.dp, height = 200.dp)
          .padding(10.dp),
      ) {
        // The tag line comes from recommendationTag and uses the accent colour; the label below is
        // cut to two lines.
        Text(recommendationTag(rec), color = accentColor(), fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(4.dp))
        Text(rec.label, color = textPrimaryColor(), fontSize = 12.sp, maxLines = 2)
        Spacer(Modifier.height(6.dp))
        // Zero content padding keeps the Start button flush with the text above it; tapping it
        // passes this recommendation to onSelect.
        TextButton(
          onClick = { onSelect(rec) },
          contentPadding = PaddingValues(0.dp),
        ) {
          Text("Start")
        }
      }
  }

  @Composable
  private fun renderMemoryUnitRow(unit: MemoryUnit, colors: AppColors) {
      Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
      ) {
        Row(
          verticalAlignment = Alignment.CenterVertically,
        ) {
          val kindName = unit.kind
          // Tone is matched on the lower-cased kind, but the chip shows the kind as stored, so
          // "Weakness" gets the warning tone and still reads "Weakness".
          val tone = when (unit.kind.lowercase()) {
            "preference" -> BadgeTone.Info
            "meta_goal" -> BadgeTone.Accent
            "weakness" -> BadgeTone.Warning
            "misconception" -> BadgeTone.Danger
            "strength" -> BadgeTone.Success
            else -> BadgeTone.Neutral
          }
          // A blank kind is labelled "memory" and also gets the neutral tone, through the else
          // branch above.
          StatusChip(if (kindName.isBlank()) "memory" else kindName, tone = tone)
          Spacer(Modifier.weight(1f))
          // At most one status chip shows, checked in order: hidden wins over pending correction,
          // which wins over goal.
          if (unit.hidden) {
            StatusChip("Hidden", tone = BadgeTone.Neutral)
          } else if (unit.pendingCorrection) {
            StatusChip("Pending correction", tone = BadgeTone.Warning)
          } else if (unit.isGoal) {
            StatusChip("Goal", tone = BadgeTone.Accent)
          }
        }
        Text(unit.content, color = colors.textPrimary, fontSize = 14.sp)
        val reason = unit.reason
        // The "Why:" line appears only for a reason that is non-null and not blank.
        if (reason != null && !reason.isBlank()) {
          Text("Why: $reason", color = colors.textSecondary, fontSize = 12.sp)
        }
      }
  }
}
