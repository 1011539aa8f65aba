// Stands in for emoji.EmojiBadge, the emoji badge under a pseudo-package name: app.practice.ui.Emoji.badge.
package emoji

import androidx.compose.runtime.Composer

object EmojiBadge {
    @JvmStatic fun show(emoji: String, composer: Composer, changed: Int) = app.practice.ui.Emoji.badge(emoji, composer, changed)
}
