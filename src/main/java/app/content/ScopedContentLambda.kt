package app.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * An extended action button's label as it slides in (kind 26, the one the session's button uses): a gap after the
 * icon (material3's ExtendedFabEndIconPadding), then the label block.
 */
class ScopedContentLambda(private val block: e1.h_2, kind: Int) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Row {
            Spacer(Modifier.width(t0.h4_2.b.dp))
            block.invoke(currentComposer, 0)
        }
    }
}
