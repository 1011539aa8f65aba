/*
 * Routes each value a flow emits to a target chosen by kind: a navigation, a state write, a call
 * on the target, or, for other kinds, storing the first value and aborting. The target's type must
 * match the kind, or the cast throws on the first emission.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.routes

import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui.compose2.ScreenComposables
import com.beltedex.shared.util.TokenRegistry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import l2.e2_2

class ValueCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val token = value as String
                // The cached title is cleared for every token, even when no navigation follows.
                ScreenComposables.cachedTitle = null
                // Only open the challenge when a session is active.
                if (TokenRegistry.isAuthenticated()) {
                    (target as NavController).navigate("rank_flip_challenge/$token")
                }
            }
            1 -> {
                val items = value as List<Any?>
                @Suppress("UNCHECKED_CAST")
                target as MutableState<List<Any?>?>
                target.value = items
            }
            2 -> {
                val pct = value as Float
                (target as e2_2).i.l(pct)
            }
            3 -> {
                // Stylus handwriting needs API 34.
                val session = target as m0.k_2
                // Below API 34 the emitted value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.a().startStylusHandwriting(session.b)
                }
            }
            else -> {
                // Keeps the first value and stops the flow.
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = value
                // The value is stored before the throw, so it survives the aborted collection.
                throw AbortFlowException(this)
            }
        }
    }
}
