/*
 * Builds the practice choice cards' contents as lambdas that take a ColumnScope, a Composer and a
 * changed mask, each passing its title and detail to one shared composable through runComposable.
 */
package app.practice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session.ui.runComposable

/** Card contents of the practice choices: the plain card and the three bordered mode cards. */
object PracticeLambdas {
    /**
     * Each field is built once, when the object is first loaded, so every caller reuses the same
     * lambda instance.
     */
    @JvmField val plainCardContent = card("Continue practice", "Pick up where you left off")
    @JvmField val firstBorderedCardContent = card("Quick practice", "A short round of questions")
    @JvmField val secondBorderedCardContent = card("Weak topics", "Questions on the topics you miss most")
    @JvmField val thirdBorderedCardContent = card("Mock exam", "A timed exam under real conditions")

    /**
     * The ColumnScope argument is ignored: the text sets itself out in its own padded Column, and
     * the composer and changed mask pass to runComposable.
     */
    private fun card(title: String, detail: String): (ColumnScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) { CardText(title, detail) }
    }

    @Composable
    private fun CardText(title: String, detail: String) {
        // The 16 dp padding applies on every side, around both lines.
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(detail, style = MaterialTheme.typography.bodySmall)
        }
    }
}
