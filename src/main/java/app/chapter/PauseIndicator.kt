/*
 * Renders one of two composable contents, chosen by arity: 0 gives a row of three dots, and any
 * other value gives a tilted "PAUSED" badge. Each branch opens a reusable layout node and sets its
 * measure policy, composition locals, key hash and modifier through the composer. It then emits
 * the children and closes the node, so every startReusableNode must stay paired with endNode.
 */
package app.chapter

import app.draw.TapDotDraw
import app.screen.MultiLambda
import app.theme.AppColors
import app.ui.MotionLocals

import t0.la_2

import v.a2_2
import v.v1_2

class PauseIndicator(val arity: Int) : ea.f_2 {
    override fun invoke(p2: Any?, p3: Any?, p4: Any?): Any? = when (arity) {
        0 -> {
            p2 as m.z_2
            val composer = p3 as w0.m_2; (p4 as Number).toInt()
            // Row of three dots: static when motion is reduced, otherwise driven by an infinite transition
            val ct = composer as w0.q_2
            // reduceMotion is read from a composition local, so when it changes this content
            // recomposes and switches branch.
            val reduceMotion = ct.consume(MotionLocals.reduceMotion) as Boolean
            val rowPolicy = v1_2.a(v.i_2.h(5f), k1.c_2.r, ct, 6)
            val hash = ct.compositeKeyHashCode.hashCode()
            val locals = ct.currentCompositionLocalMap
            val base = k1.o_2.a
            val modifier = k1.a_2.c(base, ct)
            val factory = k2.g_2.b
            // The node's setters run right after createNode or useNode and before any child is
            // emitted, so the dots land inside this node.
            ct.startReusableNode()
            if (ct.inserting) ct.createNode(factory) else ct.useNode()
            w0.r_2.I(k2.g_2.f, rowPolicy, ct)
            w0.r_2.I(k2.g_2.e, locals, ct)
            w0.r_2.y(ct, hash, k2.g_2.g)
            w0.r_2.E(ct, k2.g_2.h)
            w0.r_2.I(k2.g_2.d, modifier, ct)
            val empty = w0.l_2.a
            // Each mode sits in its own replace group with a distinct key, so toggling
            // reduceMotion swaps the whole child group instead of reusing slots across modes.
            if (reduceMotion) {
                ct.startReplaceGroup(-289658999)
                for (i in 0 until 3) {
                    val dot = a2_2.o(base, 7f)
                    ct.startReplaceGroup(1745489130)
                    // The static draw lambda is stored once per dot, and the empty sentinel marks
                    // a slot that holds nothing yet.
                    var draw = ct.rememberedValue()
                    if (draw === empty) {
                        draw = MultiLambda(1)
                        ct.updateRememberedValue(draw)
                    }
                    val onDraw = draw as ea.c_2
                    ct.endReplaceGroup()
                    p.o_2.b(dot, onDraw, ct, 54)
                }
                ct.endReplaceGroup()
            } else {
                ct.startReplaceGroup(-289483880)
                // phase is one animated state shared by all three dots, and each dot's draw lambda
                // gets it together with its own index.
                val phase = n.d_2.g(n.d_2.q("tap_tap", ct, 0), 0.0f, 3.0f,
                    n.d_2.p(n.d_2.t(900, 0, n.w_2.c, 2), null, 6), "tap_phase", ct, 29112, 0)
                for (i in 0 until 3) {
                    val dot = a2_2.o(base, 7f)
                    ct.startReplaceGroup(1745506156)
                    // The lambda is rebuilt when phase or the index changes and is reused
                    // otherwise. The non-short-circuit or runs both changed calls, so the composer
                    // records both values every time.
                    val changed = ct.changed(phase) or ct.changed(i)
                    var draw = ct.rememberedValue()
                    if (changed || draw === empty) {
                        draw = TapDotDraw(phase, i, 1)
                        ct.updateRememberedValue(draw)
                    }
                    val onDraw = draw as ea.c_2
                    ct.endReplaceGroup()
                    p.o_2.b(dot, onDraw, ct, 6)
                }
                ct.endReplaceGroup()
            }
            ct.endNode()
            Unit
        }
        else -> {
            p2 as m.z_2
            val composer = p3 as w0.m_2; (p4 as Number).toInt()
            val rotated = o1.h_2.i(k1.o_2.a, -12.0f)
            val accent = AppColors.accent(composer)
            // The accent color is read once and reused at three alphas: 0.75 for the outline, 0.06
            // for the fill and 0.85 for the text.
            val border = r1.u_2.c(accent, 0.75f)
            val corner = 8f
            val badge = v.c_2.A(
                p.o_2.f(p.o_2.h(rotated, 3f, border, c0.e_2.b(corner)), r1.u_2.c(accent, 0.06f), c0.e_2.b(corner)),
                18f, 6f)
            val boxPolicy = v.m_2.d(k1.c_2.i, false)
            val ct = composer as w0.q_2
            val hash = ct.compositeKeyHashCode.hashCode()
            val locals = ct.currentCompositionLocalMap
            val modifier = k1.a_2.c(badge, composer)
            val factory = k2.g_2.b
            // Opens a box node the same way as the dot row, so the text below becomes its single
            // child.
            ct.startReusableNode()
            if (ct.inserting) ct.createNode(factory) else ct.useNode()
            w0.r_2.I(k2.g_2.f, boxPolicy, composer)
            w0.r_2.I(k2.g_2.e, locals, composer)
            w0.r_2.y(composer, hash, k2.g_2.g)
            w0.r_2.E(composer, k2.g_2.h)
            w0.r_2.I(k2.g_2.d, modifier, composer)
            val fontSize = f2.f_2.T(26)
            val weight = z2.u_2.s
            val spacing = f2.f_2.T(4)
            la_2.b("PAUSED", null, r1.u_2.c(accent, 0.85f), fontSize, null, weight, null, spacing, null, null, 0L, 0, false, 0, 0,
                null, composer, 102261126, 0, 261802)
            ct.endNode()
            Unit
        }
    }

    /**
     * Each instance picks its branch from arity alone and holds no other state, so one shared
     * instance per arity can serve every call.
     */
    companion object {
        @JvmField
        val dotsContent = PauseIndicator(0)
        @JvmField
        val pausedContent = PauseIndicator(1)
    }
}
