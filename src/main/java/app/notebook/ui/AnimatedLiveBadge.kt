/*
 * Composes the badge's content: a box node whose modifier chain receives a remembered click
 * action, with a single "↓ Live" text inside. A coroutine scope is remembered once for this
 * position in the composition. The click action captures that scope together with the follow flag,
 * line count, list state, userScrolled state and anchor offset, and is rebuilt only when one of
 * the checked inputs changes.
 */
package app.notebook.ui

import p.w1_2
import t0.la_2
import androidx.compose.runtime.CompositionLocalMap as l1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Content of the AnimatedVisibility that shows the clickable "Live" badge; a click
 * jumps the list back to the live position.
 */
class AnimatedLiveBadge(
    val followLive: Boolean,
    val anchorOffset: w0.v0_2,
    val visibleLines: Int,
    val listState: w1_2,
    val userScrolled: w0.x0_2<Any?>,
) : ea.f_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as m.z_2
        val composer = p2 as w0.m_2
        (p3 as Number).toInt()
        val composerImpl = composer as w0.q_2
        var rememberedScope = composerImpl.rememberedValue()
        val empty = w0.l_2.a
        // The slot holds the composer's empty marker only on first composition, so the scope is
        // created once and the same one is returned afterwards.
        if (rememberedScope === empty) {
            rememberedScope = w0.r_2.q(composerImpl)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as pa.y_2
        val background = p.o_2.f(o1.h_2.c(k1.o_2.a, c0.e_2.a()), (composerImpl.consume(a9.n_2.a) as a9.j_2).j, r1.c0_2.b)
        composerImpl.startReplaceGroup(-974756485)
        val changed = composerImpl.changed(followLive) or composerImpl.changed(anchorOffset) or composerImpl.changed(visibleLines) or
            composerImpl.changed(listState) or composerImpl.changedInstance(coroutineScope)
        var rememberedClick = composerImpl.rememberedValue()
        // Either a change in any of the five checked values or an empty slot stores a new action
        // in place of the old one.
        if (changed || rememberedClick === empty) {
            val action = ScrollToLatestAction(followLive, visibleLines, listState, coroutineScope, userScrolled, anchorOffset)
            composerImpl.updateRememberedValue(action)
            rememberedClick = action
        }
        val onClick = rememberedClick as ea.a_2
        composerImpl.endReplaceGroup()
        val modifier = v.c_2.A(p.o_2.m(background, false, null, null, onClick, 15), 14, 6)
        val boxPolicy: i2.u0_2 = v.m_2.d(k1.c_2.i, false)
        val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val localMap: l1_2 = composerImpl.currentCompositionLocalMap
        val materialized = k1.a_2.c(modifier, composerImpl)
        val factory = k2.g_2.b
        // Emit the box node, creating it on first composition
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        // Policy, local map, key hash and modifier are written into the node between
        // startReusableNode and endNode, after the node has been created or reused.
        w0.r_2.I(k2.g_2.f, boxPolicy, composerImpl)
        w0.r_2.I(k2.g_2.e, localMap, composerImpl)
        w0.r_2.y(composerImpl, compositeKeyHash, k2.g_2.g)
        w0.r_2.E(composerImpl, k2.g_2.h)
        w0.r_2.I(k2.g_2.d, materialized, composerImpl)
        val fontSize = f2.f_2.T(12)
        val weight = z2.u_2.r
        la_2.b("\u2193 Live", null, r1.u_2.e, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composerImpl, 1597830, 0, 262058)
        composerImpl.endNode()
        return r9.z_2.a
    }
}
