/*
 * Three session indicators, each shown or hidden by AnimatedVisibility from a Boolean: a large
 * translucent circle, a small solid dot and a one-line text cue. These functions join those of
 * SessionCaption.kt in the JVM class SessionScreenKt.
 */
@file:JvmMultifileClass
@file:JvmName("SessionScreenKt")

package app.chapter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/**
 * Both circles use this colour: opaque for the speaking dot, and at 30% alpha for the active
 * circle.
 */
val accentColor = Color(0xFF3D4046)

@Composable
fun ActiveIndicator(active: Boolean, modifier: Modifier) {
    // Fades in while shrinking from 1.4× to full size. It only fades out. Translucent, so the notebook under it stays readable.
    AnimatedVisibility(
        visible = active,
        modifier = modifier,
        enter = fadeIn() + scaleIn(initialScale = 1.4F),
        exit = fadeOut(),
    ) {
        Box(Modifier.size(56.dp).clip(CircleShape).background(accentColor.copy(alpha = 0.3f)))
    }
}

/**
 * Unlike ActiveIndicator, this dot enters by fading only, with no scale.
 */
@Composable
fun SpeakingIndicator(visible: Boolean, modifier: Modifier) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(Modifier.size(12.dp).clip(CircleShape).background(accentColor))
    }
}

@Composable
fun TurnCue(visible: Boolean, cue: String, modifier: Modifier) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The cue takes the theme's primary text colour, not accentColor.
        Text(cue, color = ThemeColors.textPrimary(), fontSize = 13.sp)
    }
}
