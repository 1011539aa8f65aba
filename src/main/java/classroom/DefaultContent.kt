package classroom

import androidx.compose.runtime.Composable

/** The classroom top bar's default slot (ScreenComposables.defaultLambda): empty, as no line gives it content. */
object DefaultContent {
    @Composable
    operator fun invoke() = Unit
}
