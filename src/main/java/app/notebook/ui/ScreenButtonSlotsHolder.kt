/*
 * Exposes eight slot composables as lambda fields that Java code can pass as shared instances,
 * along with the quiz icon and four colour reads of the theme's CompositionLocal. The colour
 * getters share one private cast of the local's current value to BelteDexColors, then wrap a token
 * as a Color.
 */
package app.notebook.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Quiz
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.BelteDexColors
import app.notebook.ui.openVallaVikText as openVallaVikTextSlot
import app.notebook.ui.seeVallaVikText as seeVallaVikTextSlot
import app.notebook.ui.clickMomentContent as clickMomentContentSlot
import app.notebook.ui.holdStepHintContent as holdStepHintContentSlot
import app.notebook.ui.launchButtonContent as launchButtonContentSlot
import app.notebook.ui.openButtonContent as openButtonContentSlot
import app.notebook.ui.startAnotherSessionContent as startAnotherSessionContentSlot
import app.notebook.ui.backToDashboardContent as backToDashboardContentSlot

// The slot contents of ScreenButtonSlots.kt as the static lambdas that the ComposableHolder
// classes wrap, and the theme tokens and icon that those contents read.

/** The composable lambdas that ComposableHolderJ..P hand to their e1.h_2 slots. */
object ScreenButtonSlots {
    /**
     * The import aliases keep each call pointing at the top-level composable, which shares its
     * name with the field that holds it.
     */
    @JvmField val openVallaVikText: @Composable RowScope.() -> Unit = { openVallaVikTextSlot() }
    @JvmField val seeVallaVikText: @Composable RowScope.() -> Unit = { seeVallaVikTextSlot() }
    /**
     * These two take an AnimatedVisibilityScope receiver, so they can only be passed as
     * AnimatedVisibility content; the other six are RowScope content.
     */
    @JvmField val clickMomentContent: @Composable AnimatedVisibilityScope.() -> Unit = { clickMomentContentSlot() }
    @JvmField val holdStepHintContent: @Composable AnimatedVisibilityScope.() -> Unit = { holdStepHintContentSlot() }
    @JvmField val launchButtonContent: @Composable RowScope.() -> Unit = { launchButtonContentSlot() }
    @JvmField val openButtonContent: @Composable RowScope.() -> Unit = { openButtonContentSlot() }
    @JvmField val startAnotherSessionContent: @Composable RowScope.() -> Unit = { startAnotherSessionContentSlot() }
    @JvmField val backToDashboardContent: @Composable RowScope.() -> Unit = { backToDashboardContentSlot() }
}

/** The icons that the slot contents show. */
internal object ScreenIcons {
    val quiz: ImageVector get() = Icons.Filled.Quiz
}

// AppTheme.colorTokens (a Java CompositionLocal of BelteDexColors) read as its current colours.
private val ProvidableCompositionLocal<Any?>.tokens: BelteDexColors
    /**
     * Throws if the local holds null or any other type, so it may only be read beneath a provider
     * of BelteDexColors; being read-only, it adds no composition group.
     */
    @Composable @ReadOnlyComposable get() = current as BelteDexColors

internal val ProvidableCompositionLocal<Any?>.accentBlue: Color
    /**
     * Color(ULong) treats its argument as Compose's packed colour value, so each token has to hold
     * that packed form; the three getters below follow the same rule.
     */
    @Composable @ReadOnlyComposable get() = Color(tokens.accentBlue.toULong())

internal val ProvidableCompositionLocal<Any?>.surface: Color
    @Composable @ReadOnlyComposable get() = Color(tokens.surface.toULong())

internal val ProvidableCompositionLocal<Any?>.border: Color
    @Composable @ReadOnlyComposable get() = Color(tokens.border.toULong())

internal val ProvidableCompositionLocal<Any?>.textSecondary: Color
    @Composable @ReadOnlyComposable get() = Color(tokens.textSecondary.toULong())
