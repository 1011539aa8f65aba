package app.assessment.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The quiz and practice screens' button bodies that BodyTypography's holders wrap, each the label its
 * name gives, in the compiled (RowScope, composer, changed) form.
 */
@Suppress("UNCHECKED_CAST")
class QuizComposables private constructor(content: Any) :
    Function3<Any?, Composer, Int, Any?> by (content as ComposableLambda) {
    companion object {
        private fun label(text: String) = QuizComposables(@Composable { _: RowScope -> Text(text) } as Any)

        @JvmField val EndSessionButton = label("End session")
        @JvmField val ContinueOutlinedButton = label("Continue")
        @JvmField val ViewPlansButton = label("View plans")
        @JvmField val RetryButton = label("Retry")
        @JvmField val TryAnotherConceptButton = label("Try another concept")
        @JvmField val ContinueFilledButton = label("Continue")
        @JvmField val ContinueButtonAlt = label("Continue")
        @JvmField val SkipTextButton = label("Skip")
    }
}
