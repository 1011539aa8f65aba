/*
 * Renders one of four fixed UI fragments for the mastery screens, chosen by the integer given at
 * construction, each time an instance is invoked inside composition. The companion builds one
 * instance per variant, and the @JvmField aliases hand those same objects to Java callers, so
 * every caller shares them. invoke reads only variant and theme colours, so a shared instance
 * carries nothing from one call to the next.
 */
package app.assessment.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.primaryColor
import app.theme.successColor

class MasteryStaticContent(
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Only 0, 1 and 2 are matched exactly; any other value, such as 3 from noWeakTopics or a
        // stray 7, renders the success row.
        when (variant) {
            0 -> Text("Back")
            // Full-width header card: 24dp of padding inside a primary-coloured background,
            // holding a white title and a subtitle at 80% opacity, 4dp apart.
            1 -> Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Brush.linearGradient(listOf(primaryColor(), primaryColor())))
                    .padding(24.dp),
            ) {
                Column {
                    Text(
                        "Configure Your Mock Exam",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = z2.u_2.s,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Simulate the real exam experience",
                        color = Color.White.copy(alpha = 0.8f),
                        fontSize = 14.sp,
                    )
                }
            }
            // Emits only the indicator line in primary colour and draws no tab itself.
            2 -> TabRowDefaults.SecondaryIndicator(color = primaryColor())
            else -> Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description, so accessibility services skip it and the
                // text beside it carries the message.
                Icon(
                    p8.w_2.G(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = successColor(),
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    "Great job! No weak topics found.",
                    color = successColor(),
                    fontSize = 14.sp,
                )
            }
        }
    }

    companion object {
        val backLabel = MasteryStaticContent(0)
        val mockExamHeader = MasteryStaticContent(1)
        val tabIndicator = MasteryStaticContent(2)
        val noWeakTopics = MasteryStaticContent(3)

        // The same instances under the names that the composable-lambda holders (BodyTypography, HeadingTypography,
        // ThemeStyles) read from Java.
        @JvmField val backButton = backLabel
        @JvmField val examConfigCard = mockExamHeader
        @JvmField val conceptListItem = tabIndicator
        @JvmField val emptyWeakTopics = noWeakTopics
    }
}
