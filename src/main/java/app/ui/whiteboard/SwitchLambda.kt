/*
 * Adapts three unrelated callbacks to one four-argument function type, picked by the id fixed at
 * construction: 0 turns a transform gesture into scale and translation updates on a
 * ViewportAnimator, 1 loads a typeface through the style's FontResolverImpl, and any other id runs
 * a stored composable lambda with a skip check. The payload holds each case's receiver and p1 to
 * p4 are cast to that case's types, so a mismatched id or argument throws ClassCastException.
 */
package app.ui.whiteboard

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import app.text.style.LessonTextStyle
import androidx.compose.foundation.lazy.LazyItemScope as ContextProvider
import app.text.edit.BoxCache
import app.ui.MathUtils

/**
 * Four-argument function that dispatches on [id]: 0 applies a transform gesture to a
 * [ViewportAnimator], 1 resolves a typeface, any other value runs a composable content lambda.
 */
class SwitchLambda(
    val payload: Any?,
    val id: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (id) {
            0 -> {
                val centroid = p1 as Offset
                val pan = p2 as Offset?
                val zoom = p3 as Float
                p4 as Float
                val viewport = payload as ViewportAnimator

                if (zoom != 1.0f) {
                    val centroidBits = centroid.packedValue
                    // The new scale is clamped to minZoom..maxZoom; if the clamp leaves the scale
                    // unchanged, as when it is already at a limit, the zoom step does nothing.
                    val newScale = MathUtils.clamp(viewport.scale * zoom, viewport.minZoom, viewport.maxZoom)
                    val oldScale = viewport.scale

                    if (newScale != oldScale) {
                        val scaleFactor = newScale / oldScale
                        val xBits = (centroidBits shr 32).toInt()
                        val centroidX = Float.fromBits(xBits)
                        // Keeps the content point under the centroid fixed: centroid x 100,
                        // translation x 20, scale 1 to 2 gives newX = 100 - 80 * 2 = -60, and
                        // content x 80 maps back to -60 + 80 * 2 = 100.
                        val newX = centroidX - (centroidX - viewport.translation.x) * scaleFactor

                        // The low 32 bits of packedValue hold y, and the high 32 bits hold x.
                        val yBits = (centroidBits and 4294967295L).toInt()
                        val centroidY = Float.fromBits(yBits)
                        val newY = centroidY - (centroidY - viewport.translation.y) * scaleFactor

                        viewport.scale = newScale
                        // Build the new translation from x and y
                        viewport.translation = viewport.clampPan(
                            Offset(newX, newY),
                            newScale
                        )
                        viewport.pushMatrix()
                    }
                }

                // Pan is added to the translation that the zoom step may already have moved, then
                // clamped at the current scale.
                if (pan != Offset.Zero) {
                    val panBits = pan!!.packedValue
                    val translationX = viewport.translation.x
                    val panX = Float.fromBits((panBits shr 32).toInt())
                    val newX = panX + translationX

                    val translationY = viewport.translation.y
                    val panY = Float.fromBits((panBits and 4294967295L).toInt())
                    val newY = panY + translationY

                    viewport.translation = viewport.clampPan(
                        Offset(newX, newY),
                        viewport.scale
                    )
                    viewport.pushMatrix()
                }
                Unit
            }

            1 -> {
                val fontFamily = p1 as FontFamily?
                val fontWeight = p2 as FontWeight
                val fontStyle = p3 as FontStyle
                val fontSynthesis = p4 as FontSynthesis
                val textStyle = payload as LessonTextStyle

                val result = (textStyle.resolver as FontResolverImpl).load(fontFamily, fontWeight, fontStyle.value, fontSynthesis.value)
                when (result) {
                    is ResolvedTypeface -> result.typeface as Typeface
                    else -> {
                        // A result that is not a ResolvedTypeface is wrapped in a BoxCache chained
                        // to the previous cache, which becomes textStyle.cache before its value is
                        // returned.
                        val tracker = BoxCache(result, textStyle.cache)
                        textStyle.cache = tracker
                        tracker.value as Typeface
                    }
                }
            }

            else -> {
                val scope = p1 as ContextProvider
                p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                @Suppress("UNCHECKED_CAST")
                val content = payload as (ContextProvider, Composer, Int) -> Unit
                var flags = changed
                // Unset changed bits for the scope are filled from composer.changed(scope), so the
                // skip decision below accounts for a new scope.
                if ((changed and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x83) != 130, flags and 1)) {
                    content.invoke(scope, composer, flags and 14)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
