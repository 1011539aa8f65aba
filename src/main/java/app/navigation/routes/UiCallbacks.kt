/*
 * Implements a single-argument function whose behaviour is picked by the Int given at
 * construction, covering navigation pop-up options, model field selectors, JSON fragment strings,
 * a screen transition, a random Int and animation vectors. Some variants build further instances
 * of this class as nested lambdas: variant 1 uses variant 2, and variant 4 uses 5 and 6. Variants
 * returning Unit act only through their argument, and any variant above 28 or below 0 reaches the
 * else branch, which expects an Int.
 */
package app.navigation.routes

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.beltedex.shared.model.AppNotification
import com.beltedex.shared.model.AssessmentResultQuestion
import com.beltedex.shared.model.QuizTopicSubject
import com.beltedex.shared.repository.PlanRecordExam
import com.beltedex.shared.repository.PlanScheduleItem
import com.beltedex.shared.repository.ScopeSubject
import kotlin.math.roundToLong
import kotlin.random.Random
import kotlinx.serialization.json.JsonBuilder
import n.f_3
import n.g
import n.n_3
import n.q
import n.t

/**
 * Single-argument callbacks shared by several screens, selected by [variant].
 */
class UiCallbacks(private val variant: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Each branch casts p0 to the type it expects, so a mismatched argument makes the cast
        // throw.
        when (variant) {
            0 -> {
                (p0 as PopUpToBuilder).inclusive = true
                return Unit
            }
            1 -> {
                (p0 as NavOptionsBuilder).popUpTo("login", UiCallbacks(2) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            2 -> {
                (p0 as PopUpToBuilder).inclusive = true
                return Unit
            }
            // Variants 3, 7, 8, 9, 22 and 24 each return a single field of the model they receive.
            3 -> return (p0 as AppNotification).id
            4 -> {
                // Enter slides in from width/3 over 220 ms with a 220 ms fade; exit slides toward
                // −width/3 over 180 ms with a 160 ms fade, e.g. a width of 900 starts at 300 and
                // ends at −300.
                val enter = slideInHorizontally(tween(220), UiCallbacks(5) as (Int) -> Int) + fadeIn(tween(220))
                val exit = slideOutHorizontally(tween(180), UiCallbacks(6) as (Int) -> Int) + fadeOut(tween(160))
                return enter togetherWith exit
            }
            // Integer division truncates, so 100 gives 33 here and −33 in variant 6.
            5 -> return (p0 as Int) / 3
            6 -> return -(p0 as Int) / 3
            7 -> return (p0 as PlanRecordExam).examId
            8 -> return (p0 as ScopeSubject).subjectId
            9 -> return (p0 as PlanScheduleItem).subject
            10 -> {
                val entry = p0 as Map.Entry<*, *>
                val key = entry.key
                // The value must be a String, and its double quotes get a backslash, e.g. key a
                // with say "hi" gives "a":"say \"hi\"".
                val escaped = (entry.value as String).replace("\"", "\\\"")
                return "\"" + key + "\":\"" + escaped + "\""
            }
            11 -> {
                val builder = p0 as JsonBuilder
                builder.b = true
                builder.a = false
                return Unit
            }
            12 -> {
                val builder = p0 as JsonBuilder
                builder.b = true
                return Unit
            }
            13 -> {
                val builder = p0 as JsonBuilder
                builder.b = true
                return Unit
            }
            14 -> {
                val builder = p0 as JsonBuilder
                builder.b = true
                builder.c = true
                builder.d = true
                return Unit
            }
            15 -> {
                val entry = p0 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                // Same shape as variant 10, but the value is concatenated without a cast or
                // escaping, so a null value prints as null.
                return "\"" + key + "\":\"" + value + "\""
            }
            16 -> return "\"" + (p0 as String) + "\""
            17 -> {
                val builder = p0 as JsonBuilder
                builder.b = true
                builder.c = true
                builder.a = true
                builder.d = true
                return Unit
            }
            // nextInt(2147418112) yields 0..2147418111, so the sum lies in 65536..Int.MAX_VALUE
            // and cannot overflow.
            18 -> return Random.nextInt(2147418112) + 65536
            // Returns a Boolean that is true only for a null argument.
            19 -> return p0 == null
            20 -> return Unit
            21 -> return Unit
            22 -> return (p0 as AssessmentResultQuestion).id
            23 -> return Unit
            24 -> return (p0 as QuizTopicSubject).id
            25 -> return Unit
            26 -> {
                // The value read before and after observeReads decides what follows; nothing
                // changes when the two are equal.
                val state = p0 as n.y0_2
                val previousDuration = state.f_3
                ((n.w1_2.b as Lazy<*>).value as SnapshotStateObserver).observeReads(state, n.w1_2.a, state.g)
                val duration = state.f_3
                if (previousDuration != duration) {
                    val animation = state.n_3
                    if (animation != null) {
                        // If the animation's a exceeds the new value, q is called; otherwise g
                        // takes the new value and, when b is null, h becomes round((1 − e.a(0)) ×
                        // value), e.g. 0.25 and 400 give 300.
                        if (animation.a > duration) {
                            state.q()
                        } else {
                            animation.g = duration
                            if (animation.b == null) {
                                animation.h = ((1.0 - animation.e.a(0)) * state.f_3).roundToLong()
                            }
                        }
                    } else if (duration != 0L) {
                        // With no animation, t is called only when the new value is non-zero.
                        state.t()
                    }
                }
                return Unit
            }
            27 -> {
                (p0 as Function0<*>).invoke()
                return Unit
            }
            // Wraps a Float in a one-dimensional animation vector; the else branch does the same
            // after converting an Int to Float.
            28 -> return AnimationVector1D(p0 as Float)
            else -> return AnimationVector1D((p0 as Int).toFloat())
        }
    }
}
