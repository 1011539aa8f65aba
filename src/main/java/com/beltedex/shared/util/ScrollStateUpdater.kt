package com.beltedex.shared.util

import k2.d2_2
import kotlin.jvm.internal.Ref
import app.ui.session.q2_2

// Two callbacks selected by [kind]: 0 forwards to MathDisplay; any other
// kind records whether a visited scrollable container is enabled and
// returns false (stop) once one is found.
class ScrollStateUpdater(val flagRef: Ref.BooleanRef, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> MathDisplay.markDeepMath(flagRef, p1 as String)
        else -> run {
            val d2 = p1 as d2_2
            // The flag only moves from false to true.
            val j = flagRef.element || (d2 as q2_2).i
            flagRef.element = j
            // False once an enabled container is seen, so the walk stops.
            !j
        }
    }
}
