/*
 * Implements one four-argument callback whose behaviour depends on which constructor built it: the
 * first records a sign-up submission and launches a coroutine, the second applies a transform
 * gesture to scale and offset states. The five state fields hold different objects per variant and
 * are cast back inside invoke, so invoke must only get arguments that match the variant its
 * constructor chose.
 */
package app.navigation.routes

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.beltedex.shared.util.currentTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController

/**
 * Four-argument callback shared by two screens.
 * Variant 0 is the sign-up submit handler (name, email, password, coaching code).
 * Variant 1 is the zoom/pan gesture handler (centroid, pan, zoom, rotation).
 */
class SignUpHandler : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Set only by the constructors, 0 for sign-up and 1 for gestures; invoke sends any non-zero
     * value down the gesture path.
     */
    private val variant: Int
    private val scopeOrScale: Any
    /**
     * Holds the loading flag for sign-up and the gesturing flag for gestures, and both paths set
     * it to true.
     */
    private val busy: MutableState<Boolean?>
    private val errorOrOffsetX: Any
    private val signedUpOrOffsetY: Any
    private val navOrLastGesture: Any

    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean?>,
        error: MutableState<String?>,
        justSignedUp: MutableState<Boolean?>,
        nav: NavController,
    ) {
        variant = 0
        scopeOrScale = scope
        busy = loading
        errorOrOffsetX = error
        signedUpOrOffsetY = justSignedUp
        navOrLastGesture = nav
    }

    constructor(
        scale: MutableFloatState,
        offsetX: MutableFloatState,
        offsetY: MutableFloatState,
        lastGestureMillis: MutableLongState,
        gesturing: MutableState<Boolean?>,
    ) {
        variant = 1
        scopeOrScale = scale
        errorOrOffsetX = offsetX
        signedUpOrOffsetY = offsetY
        navOrLastGesture = lastGestureMillis
        busy = gesturing
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        when (variant) {
            0 -> {
                val name = p1 as String
                val email = p2 as String
                val password = p3 as String
                val coachingCode = p4 as String
                val loading = busy
                // Loading is raised and the old error and signed-up flag are reset before launch
                // is called; the error and loading states then go to SuspendActionTask along with
                // the four strings and the NavController.
                loading.value = true
                val error = errorOrOffsetX as MutableState<String?>
                error.value = null
                (signedUpOrOffsetY as MutableState<Boolean?>).value = false
                (scopeOrScale as CoroutineScope).launch(
                    block = SuspendActionTask(name, email, password, coachingCode, navOrLastGesture as NavController, error, loading)
                )
            }
            else -> {
                val pan = p2 as Offset
                val zoom = p3 as Float
                busy.value = true
                val scale = scopeOrScale as MutableFloatState
                // Zoom multiplies the current scale and the product is clamped to 1–4, e.g. 3.0 ×
                // 1.5 = 4.5 is stored as 4.0 and 1.2 × 0.5 = 0.6 as 1.0.
                scale.floatValue = (scale.floatValue * zoom).coerceIn(1.0f, 4.0f)
                val offsetX = errorOrOffsetX as MutableFloatState
                val currentX = offsetX.floatValue
                // Pan is added straight to each offset with no clamping, unlike scale.
                offsetX.floatValue = pan.x + currentX
                val offsetY = signedUpOrOffsetY as MutableFloatState
                val currentY = offsetY.floatValue
                // After both offsets are updated, the current time is written to the Long state
                // that the fourth field holds.
                offsetY.floatValue = pan.y + currentY
                (navOrLastGesture as MutableLongState).longValue = currentTimeMillis()
            }
        }
    }
}
