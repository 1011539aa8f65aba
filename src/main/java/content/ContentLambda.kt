package content

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.results.ReadinessLabelContent
import app.theme.AppColors

/**
 * The playback speed sheet's preset row (a FlowRow's content): one chip per preset speed, the one
 * that [speed] holds selected; a tap sets it and hands it on to [onSpeedChange] at once. The chip
 * label is the results screen's speed label (ReadinessLabelContent's speed form).
 */
class ContentLambda(
    variant: Int,
    private val speed: MutableState<Float>,
    private val onSpeedChange: (Float) -> Unit,
) : Function3<Any?, Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { SpeedPresets() }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun SpeedPresets() {
        val colors = AppColors.current
        for (preset in PRESETS) {
            FilterChip(
                selected = speed.value == preset,
                onClick = {
                    speed.value = preset
                    onSpeedChange(preset)
                },
                label = { ReadinessLabelContent(preset, colors, 1).invoke(currentComposer, 0) },
            )
        }
    }

    private companion object {
        /** The presets inside the slider's 0.5–2.0 range. */
        val PRESETS = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
    }
}
