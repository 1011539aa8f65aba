/*
 * Fixed UI pieces for the plan screen: button labels, section headers, empty-state texts, tab
 * labels and spacers. Each is an extension on RowScope, ColumnScope or LazyItemScope, so the
 * compiler only lets it be called inside a matching row, column or lazy-list item. None takes
 * parameters or holds state; each only emits text, icons and spacing.
 */
package app.plan.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.assessment.ui.BodyText
import app.assessment.ui.SectionLabel
import app.theme.IconTextSpacing

@Composable
internal fun RowScope.retryButton() = Text("Retry")

@Composable
internal fun LazyItemScope.examsHeader() = SectionLabel("1 · Exams in your plan")

@Composable
internal fun LazyItemScope.noExamsText() = BodyText("No exams on this goal yet.")

@Composable
internal fun LazyItemScope.subjectsHeader() {
    // The 10dp gap is emitted inside the same lazy item, just above the label.
    Spacer(modifier = Modifier.height(10.dp))
    SectionLabel("2 · Subjects")
}

@Composable
internal fun LazyItemScope.noSubjectsText() = BodyText("No subject content yet — check back after a session.")

@Composable
internal fun LazyItemScope.spacer() = Spacer(modifier = Modifier.height(80.dp))

/**
 * Icon, gap and label sit side by side in the caller's row.
 */
@Composable
internal fun RowScope.replanIconButton() {
    // The null contentDescription marks the icon as decorative; the "Replan" text beside it
    // carries the meaning.
    Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(4.dp))
    Text("Replan")
}

/**
 * Text-only form of replanIconButton, with no icon or gap.
 */
@Composable
internal fun RowScope.replanTextButton() = Text("Replan")

@Composable
internal fun RowScope.cancelButton() = Text("Cancel")

/**
 * The padding is on the Text itself, so 12dp surrounds the label inside the tab.
 */
@Composable
internal fun ColumnScope.todayTab() = Text("Today", modifier = Modifier.padding(12.dp))

@Composable
internal fun ColumnScope.weekTab() = Text("Week", modifier = Modifier.padding(12.dp))

@Composable
internal fun RowScope.viewScheduleButton() {
    Icon(Icons.Outlined.CalendarMonth, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(modifier = Modifier.width(8.dp))
    Text("View today's schedule", fontWeight = FontWeight.Bold)
}

@Composable
internal fun RowScope.startLearningButton() {
    // White is set explicitly on both icon and text rather than taken from the surrounding content
    // color.
    Icon(Icons.Outlined.PlayArrow, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
    // This gap comes from the theme's IconTextSpacing, whereas the other icon buttons here use
    // fixed dp widths.
    Spacer(modifier = Modifier.width(IconTextSpacing))
    Text("Start learning", color = Color.White, fontWeight = FontWeight.SemiBold)
}
