package app.chapter

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * The lesson's quick-check sheet as an anchored drag ([drag]) between FULL at 0 and PEEK at its height less the head
 * strip. AnchorUpdater (with DetentAnchors) sets the anchors as the whole sheet measures ([height]); the sheet shows
 * its height less the drag's offset, and the check under the head is drawn unless the sheet rests at PEEK.
 */
class QuickCheckSheet(val drag: r.x_2, val height: MutableFloatState, val shown: MutableFloatState, updater: AnchorUpdater) {
    val bodyShown: Boolean
        get() = drag.settledValue != ContentHolder.PEEK ||
            drag.offset.let { it.isNaN() || it < drag.anchors.positionOf(ContentHolder.PEEK) - 0.5f }

    /** Before its first anchors the sheet shows the height last reported to [shown]. */
    val modifier: Modifier = Modifier
        .anchoredDraggable(drag, Orientation.Vertical)
        .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            val offset = drag.offset
            val showing = if (offset.isNaN()) shown.floatValue else height.floatValue - offset
            layout(placeable.width, showing.roundToInt().coerceIn(0, placeable.height)) { placeable.place(0, 0) }
        }
        .onSizeChanged { if (bodyShown) updater.invoke(it) }
}

/**
 * The sheet for the check [checkId] at [detent]: a drag that settles sets [detent], and a detent set elsewhere (the
 * head's Collapse / Expand, a verdict) moves the sheet there (at once under reduced motion). SliderFractionUpdater
 * reports the height the sheet shows at its detent, and ProgressResetUpdater its start for a new check (the head strip
 * at FULL), to the sheet's [QuickCheckSheet.shown].
 */
@Composable
fun rememberQuickCheckSheet(detent: MutableState<ContentHolder>, checkId: String, reduceMotion: Boolean): QuickCheckSheet {
    val density = LocalDensity.current
    val peek = with(density) { 80.dp.toPx() }
    val sheet = remember {
        val drag = AnchoredDraggableState<Any?>(
            detent.value.takeIf { it != ContentHolder.HIDDEN } ?: ContentHolder.FULL,
            { distance -> distance * 0.5f },
            { with(density) { 125.dp.toPx() } },
            if (reduceMotion) snap() else tween(240),
            exponentialDecay(),
        )
        val height = mutableFloatStateOf(0f)
        QuickCheckSheet(drag, height, mutableFloatStateOf(0f), AnchorUpdater(drag, height, false, peek))
    }
    val report = remember { mutableStateOf<ea.c_2?>(ea.c_2 { sheet.shown.floatValue = it as Float; Unit }) }
    LaunchedEffect(detent.value, sheet.height.floatValue, block = SliderFractionUpdater(detent.value, peek, report,
        sheet.height, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(checkId, block = ProgressResetUpdater(true, detent.value, peek, report, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(detent.value, sheet.height.floatValue) {
        if (sheet.height.floatValue > 0f && detent.value != ContentHolder.HIDDEN) sheet.drag.animateTo(detent.value)
    }
    LaunchedEffect(sheet) {
        snapshotFlow { sheet.drag.settledValue }.collect {
            if (it != detent.value && detent.value != ContentHolder.HIDDEN) detent.value = it as ContentHolder
        }
    }
    return sheet
}
