/*
 * Holds ready-made, stateless Compose content lambdas for the dashboard: rich entry cards, section
 * headings, vertical spacers and button bodies. Each is a val on a singleton object, so every
 * lambda is created once and the same instance is passed on every recomposition. Callers must
 * invoke each one inside a container whose receiver matches its declared type: ColumnScope for
 * cards, LazyItemScope for list items and RowScope for button content. Colours come from
 * ThemeColors at composition time or from fixed literals. The @JvmField aliases at the end expose
 * the same instances under numbered field names.
 */
package app.goal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

// Content lambdas for the dashboard's cards, list items and buttons.
object DashboardCards {
    /**
     * Modifier order matters here: gradient and border are drawn first and padding comes last, so
     * the 24dp inset sits inside the painted area rather than outside it.
     */
    val MASTERY_CARD: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        listOf(
                            ThemeColors.primaryContainer().copy(alpha = 0.6f),
                            ThemeColors.secondaryContainer().copy(alpha = 0.4f)
                        )
                    )
                )
                .border(1.dp, ThemeColors.surface(), RoundedCornerShape(20.dp))
                .padding(24.dp)
        ) {
            // Centring vertically keeps the 56dp badge, the two text lines and the trailing icon
            // on one midline whatever the text height.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Clip is applied before background so the translucent white fill is cut to a
                // circle. The 56dp badge around a 32dp icon leaves a 12dp ring on each side.
                Box(
                    modifier = Modifier.size(56.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription makes the icon decorative for accessibility; the
                    // title text carries the meaning.
                    Icon(Icons.Filled.Autorenew, contentDescription = null, modifier = Modifier.size(32.dp), tint = Color.White)
                }
                Spacer(modifier = Modifier.width(18.dp))
                // weight(1f) gives this column all width left after the badge, spacer and trailing
                // icon, which pushes the trailing icon to the far end. It relies on the enclosing
                // Row's RowScope.
                Column(modifier = Modifier.weight(1f)) {
                    Text("Mastery Loop", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text("Practice concepts until mastery", color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
                }
                // At 0.6 alpha the trailing icon is dimmer than the white title.
                Icon(q0.a_2.b(), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.White.copy(alpha = 0.6f))
            }
        }
    }

    /**
     * The three smaller cards share one layout: a 46dp rounded tile, a 14dp gap, a weighted text
     * column and a 22dp trailing icon. They differ only in the tile icon, the theme colour and the
     * strings.
     */
    val CUSTOM_QUIZ_CARD: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tile fill uses the same theme colour as the icon tint but at 12% alpha, giving a
            // faint tinted square. With a 24dp icon in a 46dp tile, the margin is 11dp per side.
            Box(
                modifier = Modifier.size(46.dp).clip(RoundedCornerShape(12.dp)).background(ThemeColors.accent().copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(q0.a_2.o(), contentDescription = null, modifier = Modifier.size(24.dp), tint = ThemeColors.accent())
            }
            Spacer(modifier = Modifier.width(14.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Custom Quiz", fontWeight = FontWeight.Bold, fontSize = 16.sp, color = ThemeColors.onSurface())
                // The subtitle colour is a fixed packed-ARGB literal, not a ThemeColors call, so
                // it stays the same when the theme changes.
                Text("Build a quiz from your topics", color = Color(4284175475), fontSize = 13.sp)
            }
            // Mock Exam and Assessment History use the same trailing icon, size and fixed tint.
            Icon(q0.a_2.d(), contentDescription = null, modifier = Modifier.size(22.dp), tint = Color(4287991978))
        }
    }

    val MOCK_EXAM_CARD: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(46.dp).clip(RoundedCornerShape(12.dp)).background(ThemeColors.primaryContainer().copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                // The tint is primaryContainer at full alpha over the same colour at 12% on the
                // tile.
                Icon(q0.c_2.l(), contentDescription = null, modifier = Modifier.size(24.dp), tint = ThemeColors.primaryContainer())
            }
            Spacer(modifier = Modifier.width(14.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Mock Exam", fontWeight = FontWeight.Bold, fontSize = 16.sp, color = ThemeColors.onSurface())
                Text("Full-length timed simulation", color = Color(4284175475), fontSize = 13.sp)
            }
            Icon(q0.a_2.d(), contentDescription = null, modifier = Modifier.size(22.dp), tint = Color(4287991978))
        }
    }

    val ASSESSMENT_HISTORY_CARD: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(46.dp).clip(RoundedCornerShape(12.dp)).background(ThemeColors.secondaryContainer().copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                // This is the only small card whose tile icon comes from the Material icon set
                // rather than the q0 providers.
                Icon(Icons.Outlined.History, contentDescription = null, modifier = Modifier.size(24.dp), tint = ThemeColors.secondaryContainer())
            }
            Spacer(modifier = Modifier.width(14.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Assessment History", fontWeight = FontWeight.Bold, fontSize = 16.sp, color = ThemeColors.onSurface())
                Text("Review past results", color = Color(4284175475), fontSize = 13.sp)
            }
            Icon(q0.a_2.d(), contentDescription = null, modifier = Modifier.size(22.dp), tint = Color(4287991978))
        }
    }

    /**
     * Section headings share one style. The 12dp top padding separates each heading from the list
     * item above it.
     */
    val RECOMMENDED_ITEM: @Composable LazyItemScope.() -> Unit = {
        Text("Recommended", modifier = Modifier.padding(top = 12.dp), fontWeight = FontWeight.Bold, color = ThemeColors.onSurface(), fontSize = 16.sp)
    }

    val PRACTICE_HISTORY_ITEM: @Composable LazyItemScope.() -> Unit = {
        Text("Practice History", modifier = Modifier.padding(top = 12.dp), fontWeight = FontWeight.Bold, color = ThemeColors.onSurface(), fontSize = 16.sp)
    }

    val REVIEW_THESE_ITEM: @Composable LazyItemScope.() -> Unit = {
        Text("Review These", modifier = Modifier.padding(top = 12.dp), fontWeight = FontWeight.Bold, color = ThemeColors.onSurface(), fontSize = 16.sp)
    }

    /**
     * This list item holds only a fixed 24dp vertical gap and draws nothing.
     */
    val SPACER_24_ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * No tint is given, so the icon and text take the content colour provided by the enclosing
     * container.
     */
    val ASK_DOUBT_BUTTON: @Composable RowScope.() -> Unit = {
        Icon(q0.a_2.a(), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text("Ask a Doubt", fontWeight = FontWeight.Bold)
    }

    val RETRY_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Retry")
    }

    /**
     * The explicit colour overrides whatever content colour the enclosing button supplies.
     */
    val CLEAR_FILTERS_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Clear Filters", color = ThemeColors.primaryContainer())
    }

    val SPACER_80_ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }

    /**
     * This renders exactly like RETRY_BUTTON but is a separate lambda instance.
     */
    val RETRY_BUTTON_ALT: @Composable RowScope.() -> Unit = {
        Text("Retry")
    }

    val SPACER_80_ITEM_ALT: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }

    /**
     * Same icon, gap and text pattern as ASK_DOUBT_BUTTON, with SemiBold text in place of Bold.
     */
    val START_SESSION_BUTTON: @Composable RowScope.() -> Unit = {
        Icon(q0.a_2.m(), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text("Start Session", fontWeight = FontWeight.SemiBold)
    }

    // The compiled singletons' names of the lambdas above, in their order, as ComposableSingletons reads them.
    @JvmField val composable5Content = MASTERY_CARD
    @JvmField val composable6Content = CUSTOM_QUIZ_CARD
    @JvmField val composable7Content = MOCK_EXAM_CARD
    @JvmField val composable10Content = ASSESSMENT_HISTORY_CARD
    @JvmField val composable11Content = RECOMMENDED_ITEM
    @JvmField val composable12Content = PRACTICE_HISTORY_ITEM
    @JvmField val composable13Content = REVIEW_THESE_ITEM
    @JvmField val composable14Content = SPACER_24_ITEM
    @JvmField val composable15Content = ASK_DOUBT_BUTTON
    @JvmField val composable16Content = RETRY_BUTTON
    @JvmField val composable17Content = CLEAR_FILTERS_BUTTON
    @JvmField val composable20Content = SPACER_80_ITEM
    @JvmField val composable24Content = RETRY_BUTTON_ALT
    @JvmField val composable25Content = SPACER_80_ITEM_ALT
    @JvmField val composable26Content = START_SESSION_BUTTON
}
