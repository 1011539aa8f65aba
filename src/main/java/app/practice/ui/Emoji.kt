package app.practice.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable

/** A setting's emoji badge, in the compiled form that the option pickers call. */
object Emoji {
    @JvmStatic
    fun badge(emoji: String, composer: Composer, changed: Int) = runComposable(composer, changed) { Text(emoji, fontSize = 20.sp) }
}
