package app.plan.ui

import foundation.DrawModifiers
import lambdas.ComposableLambdas
import material.SurfaceKt
import androidx.compose.runtime.Composer
import theme.AppColors

/**
 * Wraps the panel in a Surface with a 12 corner radius and a 1-width border in palette.border. Every
 * constructor value is passed unchanged to AnimatedPanelInnerLambda.
 */
class AnimatedPanelContentLambda(
    val delta: Int,
    val total: Int,
    val palette: AppColors,
    val onCancel: Function0<Unit>,
    val onSave: Function0<Unit>,
    val hasSelection: Boolean,
    val locked: Boolean,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val surfaceColor = palette.surface
        val border = DrawModifiers.borderStroke(palette.border, 1)
        SurfaceKt.Surface(
            null, null, surfaceColor, 0L, 0f, 12f, border,
            ComposableLambdas.rememberComposableLambda(
                2052989213,
                AnimatedPanelInnerLambda(delta, total, palette, onCancel, onSave, hasSelection, locked),
                composer
            ),
            composer, 12779520, 27
        )
    }
}

/** The panel's body: the plan editor's exam selection bar (the change in exams, Cancel and Save & regenerate). */
typealias AnimatedPanelInnerLambda = ExamSelectionContent
