/*
 * Keeps one back-arrow icon slot as a static field that every home top bar reads.
 */
package app.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The home screens' fixed top-bar slot: their back icon. */
object HomeComposables {
    /**
     * The block only draws the icon; the composer and change flags go straight to runComposable.
     */
    @JvmField
    val navigationIcon = e1.h_2(-1101830385, { composer: Composer, changed: Int ->
        runComposable(composer, changed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
    }, false)
}
