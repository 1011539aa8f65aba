/*
 * Draws one topic row: a tinted circular badge, the topic name with a completed-of-total card
 * count, an optional progress bar and a trailing arrow. The badge color, the badge icon and the
 * icon tint all follow the same three-way rule. Selection takes precedence over completion, and a
 * topic with no completed cards falls to the neutral look. The bar's fill comes from the supplied
 * scale, not from the counts.
 */
package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appicons.IconResources
import com.beltedex.shared.model.TopicInfo
import app.theme.ThemeColors
import topicicons.TopicIcons

class TopicCardContent(
	val selected: Boolean,
	val topic: TopicInfo,
	val scale: Float,
	val contentColor: Color,
) : Function3<ColumnScope, Composer, Int, Unit> {
	override fun invoke(
		cardScope: ColumnScope,
		composer: Composer,
		flags: Int,
	) = runComposable(composer, flags) {
		Row(
			modifier = Modifier.fillMaxWidth().padding(14.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// Status badge: tinted circle behind the topic icon
			Box(
				modifier =
					Modifier.size(44.dp).clip(CircleShape).background(
						if (selected) {
							// Selected wins even when cards are completed. Every branch uses 12%
							// alpha, so only the hue changes.
							ThemeColors.primary().copy(alpha = 0.12f)
						} else if (topic.completedCount > 0) {
							ThemeColors.success().copy(alpha = 0.12f)
						} else {
							ThemeColors.neutral().copy(alpha = 0.12f)
						},
					),
				contentAlignment = Alignment.Center,
			) {
				// These icon branches mirror the background's conditions, and they must change
				// together with them and with the tint below.
				Icon(
					if (selected) {
						TopicIcons.selected()
					} else if (topic.completedCount > 0) {
						TopicIcons.completed()
					} else {
						// When the topic is not selected and has zero completed cards, the generic
						// play icon is shown.
						Icons.Outlined.PlayCircle
					},
					contentDescription = null,
					modifier = Modifier.size(22.dp),
					tint =
						if (selected) {
							ThemeColors.primary()
						} else if (topic.completedCount > 0) {
							ThemeColors.success()
						} else {
							ThemeColors.neutral()
						},
				)
			}
			Spacer(Modifier.width(14.dp))
			// weight(1f) gives the text column the space left after the badge, spacers and arrow.
			// Long names then ellipsize after two lines instead of pushing the arrow off the row.
			Column(modifier = Modifier.weight(1f)) {
				Text(
					topic.name,
					color = ThemeColors.text(),
					fontSize = 15.sp,
					fontWeight = FontWeight.SemiBold,
					overflow = TextOverflow.Ellipsis,
					maxLines = 2,
				)
				Spacer(Modifier.height(4.dp))
				Row(
					horizontalArrangement = Arrangement.spacedBy(8.dp),
					verticalAlignment = Alignment.CenterVertically,
				) {
					// Counts are printed as given; for example, 3 completed of 10 shows as "3/10
					// cards".
					Text(
						"${topic.completedCount}/${topic.cardCount} cards",
						color = ThemeColors.muted(),
						fontSize = 12.sp,
					)
				}
				// With zero cards, both the spacer and the bar are skipped, so the row is shorter.
				if (topic.cardCount > 0) {
					Spacer(Modifier.height(6.dp))
					// The progress lambda returns scale unchanged, so the caller sets the fill
					// fraction. contentColor colors only the bar, not the text.
					LinearProgressIndicator(
						{ scale },
						modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)),
						color = contentColor,
						trackColor = ThemeColors.accent(),
						strokeCap = StrokeCap.Round,
					)
				}
			}
			Spacer(Modifier.width(8.dp))
			// The trailing arrow has a null content description, so it is decorative only.
			Icon(IconResources.arrowForward(), contentDescription = null, modifier = Modifier.size(22.dp), tint = ThemeColors.subtle())
		}
	}
}
