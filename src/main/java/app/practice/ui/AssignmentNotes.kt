package app.practice.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.AbstractBinaryEncoder

// The bodies of AssignmentUiHelpers' notes and lists that the restart lambdas (app.quiz.ComposableSlot,
// app.chapter.TextFieldInvoker) call through it.

/** The prompt on an assignment whose due date has passed. */
@Composable
internal fun MissedPromptText(modifier: Modifier) {
    Text("You missed this one \u2014 you can still practise it.", modifier, color = AppColors.current.danger, fontSize = 13.sp)
}

/** While a doubt is being answered: "Looking into your doubt…", fading in and out. */
@Composable
internal fun DoubtPendingText(modifier: Modifier) {
    val alpha by rememberInfiniteTransition().animateFloat(0.4f, 1f, infiniteRepeatable(tween(800), RepeatMode.Reverse))
    Text("Looking into your doubt\u2026", modifier.graphicsLayer { this.alpha = alpha }, color = AppColors.current.textSecondary)
}

/** A list loading: three placeholder bars. */
@Composable
internal fun ShimmerLoadingBars(modifier: Modifier) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(), 72f)
        AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(0.9f), 72f)
        AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(0.7f), 72f)
    }
}

/**
 * A titled list that opens and closes: the title with the number of items, the first [collapsedCount] items while
 * closed (all while [expanded]), the one that [selected] names in the accent colour, and a button that says
 * [showMoreLabel] or [showLessLabel] and hands the tap to [onToggle] when there are more than it shows.
 */
@Composable
internal fun ExpandableSectionView(
    title: String, items: List<*>, selected: ink.path.ArtifactMeta?, expanded: Boolean, onToggle: () -> Any?,
    modifier: Modifier, showMoreLabel: String, showLessLabel: String, collapsedCount: Int,
) {
    val colors = AppColors.current
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("$title (${items.size})", color = colors.textPrimary, fontWeight = FontWeight.SemiBold)
        val shown = if (expanded) items else items.take(collapsedCount.coerceAtLeast(0))
        for (item in shown) {
            val text = item.toString()
            Text(text, color = if (text == selected?.value) colors.accent else colors.textSecondary)
        }
        if (items.size > collapsedCount) {
            TextButton({ onToggle() }) { Text(if (expanded) showLessLabel else showMoreLabel) }
        }
    }
}
