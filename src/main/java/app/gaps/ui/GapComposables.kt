/*
 * Holds the Practice button's label as a prebuilt three-argument composable function.
 */
package app.gaps.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The gap card's button body: "Practice". */
object GapComposables {
    /**
     * The cast succeeds only when the lambda is a ComposableLambda at run time; otherwise it
     * throws.
     */
    private fun row(content: @Composable RowScope.() -> Unit): Function3<Any?, Composer, Int, Any?> = content as ComposableLambda

    @JvmField val practiceContent = row { Text("Practice") }
}
