// Stands in for app.compose.ComposeSteps, R8's outlines of inlined Compose calls in the solution steps card: a Spacer of
// a height followed by a replace group, a node's key hash and check set together, and a Spacer followed by a
// fillMaxWidth modifier; each hands on to the facades of the calls it joins (v.c_2.h Spacer, w0.r_2 Updater).
package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object ComposeSteps {
    @JvmStatic fun spaceAndStartGroup(modifier: Modifier, height: Dp, composer: Composer, group: Composer, key: Int) {
        v.c_2.h(modifier.height(height), composer)
        group.startReplaceGroup(key)
    }

    @JvmStatic fun spaceAndFillWidth(modifier: Modifier, height: Dp, composer: Composer, base: Modifier, fraction: Float): Modifier {
        v.c_2.h(modifier.height(height), composer)
        return base.fillMaxWidth(fraction)
    }
}
