package app.diagnostic.ui

import com.beltedex.shared.store.DiagnosticStore
import com.beltedex.shared.store.CalsaLiaStore


import app.navigation.routes.NavRouteBuilder

import androidx.navigation.NavController


/**
 * target is cast according to variant; a target of the wrong type for its variant throws
 * ClassCastException.
 */
class DeferredDiagnosticAction(val target: Any?, val argument: Int, val variant: Int) : ea.a_2 {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                (target as DiagnosticStore).start(argument)
                Unit
            }
            1 -> {
                // Navigate to the score predictor
                (target as NavController).navigate("score_predictor/$argument", NavRouteBuilder(25))
                Unit
            }
            // The only variant that returns a value; all others return Unit.
            2 -> ((target as LayoutHolder).layout as LayoutResult).content.valueAt(argument)
            else -> {
                (target as CalsaLiaStore).loadToday(argument)
                Unit
            }
        }
    }
}

/** What variant 2 reads: a holder of a laid-out text. */
private interface LayoutHolder {
    val layout: Any?
}

/** A laid-out text whose content is read by index. */
private interface LayoutResult {
    val content: android.util.SparseArray<*>
}

/** The diagnostic route's "see projection" action (variant 1, to the score predictor) is DeferredDiagnosticAction's. */
typealias DiagnosticNavAction = DeferredDiagnosticAction
