package app.progress2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

// The progress tree's small parts, which the decompiled progress screens call through ProgressScreensKt: written
// from their callers (colours come in packed, as the compiled callers hand them on).

private fun color(packed: Long) = Color(packed.toULong())

/** The colour of a mastery level, best to worst as ProgressSummary.masteryLevels orders them. */
@Composable
private fun levelColor(level: String): Color {
    val colors = AppColors.current
    return when (level) {
        "mastered" -> colors.success
        "proficient" -> colors.primary
        "developing" -> colors.warning
        "struggling" -> colors.danger
        else -> colors.border
    }
}

/** A small rounded label, e.g. "3 gaps" on the danger tint or "on track" on the success tint. */
@Composable
fun countLabel(text: String, background: Long, color: Long) {
    Text(
        text,
        Modifier.background(color(background), RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
        color = color(color),
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/** The chevron of an expandable row: down when closed, turned up when expanded. */
@Composable
fun expandChevron(expanded: Boolean, small: Boolean = false) {
    Icon(
        Icons.Filled.ExpandMore,
        if (expanded) "Collapse" else "Expand",
        Modifier.size(if (small) 16.dp else 20.dp).rotate(if (expanded) 180f else 0f),
        tint = AppColors.current.textSecondary,
    )
}

/**
 * One bar split by mastery level, each level's share as wide as its count (the pairs of
 * ProgressSummary.groupByMastery); an empty bar when nothing is counted.
 */
@Composable
fun weightBars(levels: List<Pair<String, Int>>, height: Float) {
    val shape = RoundedCornerShape(50)
    Row(Modifier.fillMaxWidth().height(height.dp).clip(shape).background(AppColors.current.surfaceVariant)) {
        for ((level, count) in levels) {
            if (count > 0) Box(Modifier.weight(count.toFloat()).height(height.dp).background(levelColor(level)))
        }
    }
}

/** The mastery levels that hold concepts, each as a chip with its count, e.g. "4 mastered". */
@Composable
fun conceptChips(levels: List<Pair<String, Int>>) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for ((level, count) in levels) {
            if (count == 0) continue
            val tint = levelColor(level)
            countLabel("$count ${level.replace('_', ' ')}", tint.copy(alpha = 0.15f).value.toLong(), tint.value.toLong())
        }
    }
}

/** A count over its label, in the given colour, e.g. 12 over "mastered". */
@Composable
fun scoreBadge(label: String, count: Int, color: Long, modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(count.toString(), color = color(color), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(label, color = AppColors.current.textSecondary, fontSize = 11.sp)
    }
}

/** A caption line in the given colour. */
@Composable
fun captionText(text: String, color: Long) {
    Text(text, color = color(color), fontSize = 12.sp)
}

/** The sparkle of a suggestion. */
val autoAwesomeIcon: ImageVector get() = Icons.Filled.AutoAwesome

/** The sparkle of a suggestion, as the callers that call it read it. */
fun autoAwesomeIcon(): ImageVector = Icons.Filled.AutoAwesome

/** The chevron of a closed section. */
fun expandMoreIcon(): ImageVector = Icons.Filled.ExpandMore

/** The check beside a correct answer. */
fun correctAnswerIcon(): ImageVector = checkCircleIcon
