package app.plan.ui

import androidx.compose.runtime.Composer
import app.theme.AppColors
import app.theme.BelteDexColors

/**
 * The name under which the ask-question button (QuestionCounterContent mode 1) hands on its label
 * with the BelteDexColors palette: the first commit's ActionBarContentLambda draws the variant
 * (3, the accent "Start explanation") in the theme's colours.
 */
class ActionBarContent(
    @Suppress("unused") private val colors: BelteDexColors,
    private val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        ActionBarContentLambda(AppColors.of(composer), variant).invoke(scope, composer, changed)
}
