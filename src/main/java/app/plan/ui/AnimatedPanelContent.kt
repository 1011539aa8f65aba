package app.plan.ui

import foundation.DrawModifiers
import lambdas.ComposableLambdas
import material.SurfaceKt
import androidx.compose.runtime.Composer
import theme.AppColors

/**
 * Wraps the panel in a Surface with a 12 corner radius and a 1-width border in state.border. Every
 * constructor value is passed unchanged to AnimatedPanelInnerLambda.
 */
class AnimatedPanelContentLambda(
    val startIndex: Int,
    val endIndex: Int,
    val state: AppColors,
    val onEnter: Function0<Unit>,
    val onExit: Function0<Unit>,
    val visible: Boolean,
    val showContent: Boolean,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val surfaceColor = state.surface
        val border = DrawModifiers.borderStroke(state.border, 1)
        SurfaceKt.Surface(
            null, null, surfaceColor, 0L, 0f, 12f, border,
            ComposableLambdas.rememberComposableLambda(
                2052989213,
                AnimatedPanelInnerLambda(startIndex, endIndex, state, onEnter, onExit, visible, showContent),
                composer
            ),
            composer, 12779520, 27
        )
    }
}

/** The panel's body: the plan editor's exam selection bar (the change in exams, Cancel and Save & regenerate). */
typealias AnimatedPanelInnerLambda = ExamSelectionContent
