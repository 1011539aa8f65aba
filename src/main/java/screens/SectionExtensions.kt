package screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppColors

/** BoxScope's align in the call form the screen sections use: scope.align(modifier, alignment). */
fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** The app's colours as the screen sections read them from their composer. */
@Suppress("UNUSED_PARAMETER")
fun Composer.consume(local: app.theme.LocalAppColors): AppColors = AppColors.of(this)

/** A colour's packed value, as R8's read of Color's field gives it. */
val androidx.compose.ui.graphics.Color.a: Long get() = value.toLong()

/** R8's accessors of BoxWithConstraintsScope (v.s_2): a() its maxHeight, b() its maxWidth, in dp. */
fun androidx.compose.foundation.layout.BoxWithConstraintsScope.a(): Float = maxHeight.value

fun androidx.compose.foundation.layout.BoxWithConstraintsScope.b(): Float = maxWidth.value

/**
 * R8's reads of an Animatable's value state (n.c_2): c its AnimationState, j that state's value holder; here the
 * Animatable itself and its asState(), read in composition the same way.
 */
val androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>.c
    get() = this

val androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>.j
    get() = asState()
