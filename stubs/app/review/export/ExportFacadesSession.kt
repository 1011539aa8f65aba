// Stands in for the setter form (setAlpha) in which the decompiled export lambdas write a graphics layer's
// alpha; hands on to the real GraphicsLayerScope.alpha.
package app.review.export

import androidx.compose.ui.graphics.GraphicsLayerScope

fun GraphicsLayerScope.setAlpha(value: Float) {
    alpha = value
}
