/*
 * Wraps a SessionViewModel as the receiver of a three-argument function reference and dispatches
 * invoke on kind. Kinds 0 and 1 send a micro-check result through the view model's sessionStore,
 * and each marks the check submitted before handing off to the voice manager. Any other kind
 * treats the receiver as a view and builds a shadow builder sized from the given Size and scaled
 * from that view's display metrics.
 */
package app.navigation.routes

import android.content.res.Resources
import android.view.View
import app.session.ui.SessionViewModel
import com.beltedex.shared.store.SessionStore

/**
 * Bound reference to one of the micro-check handlers of a [SessionViewModel].
 * Kind 1 refers to `microCheckUtterance`, any other kind to `microCheckChoice`.
 */
class MicroCheckAdapter(viewModel: SessionViewModel, val kind: Int) : kotlin.jvm.internal.j_2(
    3,
    0,
    SessionViewModel::class.java,
    viewModel,
    if (kind == 1) "microCheckUtterance" else "microCheckChoice",
    if (kind == 1) "microCheckUtterance(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"
    else "microCheckChoice(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val checkId = p1 as String
                val answer = p2 as String
                val detail = p3 as String?
                val store: SessionStore = (receiver as SessionViewModel).sessionStore
                // The answer is recorded first, then submitted with 0.0f and true as fixed
                // arguments.
                store.markMicroCheckSubmitted(checkId, answer)
                store.voiceManager.submitAnswer(checkId, answer, 0.0f, true, detail)
                return Unit
            }
            1 -> {
                val checkId = p1 as String
                val utterance = p2 as String
                val detail = p3 as String?
                val store: SessionStore = (receiver as SessionViewModel).sessionStore
                // An utterance carries no answer text, so null is recorded.
                store.markMicroCheckSubmitted(checkId, null)
                store.voiceManager.utterance(utterance, detail)
                return Unit
            }
            else -> {
                // The first argument must be null; anything else raises ClassCastException.
                if (p1 != null) {
                    throw ClassCastException()
                }
                val size = (p2 as androidx.compose.ui.geometry.Size).packedValue
                @Suppress("UNCHECKED_CAST")
                val drawDecoration = p3 as Function1<Any?, Unit>
                val view: View = receiver as l2.v_2
                val resources: Resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                // Density and font scale are read from the view's current resources, so the shadow
                // follows its display settings.
                val densityValue = androidx.compose.ui.unit.Density(density, fontScale)
                val shadowBuilder = n1.c_2(densityValue, size, drawDecoration)
                return l2.e0_2.a.a(view, null, shadowBuilder)
            }
        }
    }
}
