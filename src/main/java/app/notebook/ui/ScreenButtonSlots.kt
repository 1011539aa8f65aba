/*
 * Composable slot contents for buttons and floating hint chips: fixed text, icons and colours,
 * with no state or callbacks. The RowScope functions can only be called inside a Row-based slot,
 * such as a button's content lambda. The AnimatedVisibilityScope ones can only be called inside an
 * AnimatedVisibility content block, which controls when they appear. Some colours come from
 * AppTheme.colorTokens, while the click-moment chip uses hard-coded ARGB literals.
 */
package app.notebook.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

// Button contents and floating hint chips.

@Composable
internal fun RowScope.openVallaVikText() {
    // This is the 11sp link label; the function below is the 12sp variant with different wording.
    Text(
        "Open full brain map →",
        color = AppTheme.colorTokens.accentBlue,
        fontSize = 11.sp,
    )
}

@Composable
internal fun RowScope.seeVallaVikText() {
    Text(
        "See your full brain map →",
        fontSize = 12.sp,
        color = AppTheme.colorTokens.accentBlue,
    )
}

@Composable
internal fun AnimatedVisibilityScope.clickMomentContent() {
    // A 999dp corner radius exceeds half the height of any realistic chip, so the background and
    // border render as a full pill.
    Row(
        modifier = Modifier
            .background(Color(0xFFFFF5E6), RoundedCornerShape(999.dp))
            .border(1.dp, Color(0xFFF7A330).copy(alpha = 0.4f), RoundedCornerShape(999.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null contentDescription, so accessibility services skip it and the text
        // carries the meaning.
        Icon(
            imageVector = Icons.Filled.Lightbulb,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color(0xFFB45309),
        )
        Spacer(Modifier.width(6.dp))
        Text(
            "Click moment",
            color = Color(0xFFB45309),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
internal fun AnimatedVisibilityScope.holdStepHintContent() {
    // The clip comes before the background so the surface colour is cut to the circle shape. On a
    // wide box, CircleShape yields a pill.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(AppTheme.colorTokens.surface)
            .border(1.dp, AppTheme.colorTokens.border, CircleShape)
            .padding(horizontal = 14.dp, vertical = 6.dp)
    ) {
        Text(
            "Hold a step line to break it down",
            color = AppTheme.colorTokens.textSecondary,
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp
        )
    }
}

@Composable
internal fun RowScope.launchButtonContent() {
    Text("Launch", fontSize = 12.sp)
}

@Composable
internal fun RowScope.openButtonContent() {
    Text("Open →", color = AppTheme.colorTokens.accentBlue, fontSize = 11.sp)
}

@Composable
internal fun RowScope.startAnotherSessionContent() {
    // The layout is icon, 10dp gap, then label.
    Icon(ScreenIcons.quiz, null, Modifier.size(24.dp))
    Spacer(Modifier.width(10.dp))
    Text("Start Another Session", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}

@Composable
internal fun RowScope.backToDashboardContent() {
    // This uses the same layout as the button above, with a 22dp icon and a Medium rather than
    // SemiBold label.
    Icon(Icons.Filled.Home, null, Modifier.size(22.dp))
    Spacer(Modifier.width(10.dp))
    Text("Back to Dashboard", fontSize = 16.sp, fontWeight = FontWeight.Medium)
}
