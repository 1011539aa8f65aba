package app.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block of a decorative text (kind 17, the only one in use): set through
 * clearAndSetSemantics, it sets nothing, so accessibility services skip the text.
 */
class IndexedLambda(kind: Int) : ea.c_2 {
    override fun invoke(receiver: Any?): Any? = Unit
}
