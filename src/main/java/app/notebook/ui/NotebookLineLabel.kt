/*
 * Composes one notebook line. When the scope is unchanged and the composer allows it, the whole
 * body is skipped. Otherwise a row node is emitted, and a.a_2.Y is called inside it with the
 * line's text, the timestamp passed through i3.o_2.d, the font size and the box's maximum width.
 */
package app.notebook.ui

import com.beltedex.shared.store.NotebookStore
import v.v1_2
import v.w1_2
import w0.l1_2

/**
 * Content of the BoxWithConstraints that shows one notebook line: a horizontally
 * scrollable row holding the rendered math text, limited to the box's maximum width.
 */
class NotebookLineLabel(
    val line: NotebookStore.NotebookLine,
    val timestamp: Long,
    val fontSize: Long,
) : ea.f_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as v.r_2
        val composer = p2 as w0.m_2
        val changed = (p3 as Number).toInt()
        // When the caller leaves the bits under mask 6 unset, they are filled from comparing the
        // scope: 4 if it changed, 2 if not, so changed 0 with an equal scope gives dirty 2.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as w0.q_2).changed(scope)) 4 else 2) else changed
        // The masked value is 18 only when the 0x10 bit and the unchanged flag 2 are set and the
        // 0x1 bit is clear.
        if ((dirty and 0x13) == 18 && (composer as w0.q_2).skipping) {
            composer.skipToGroupEnd()
        } else {
            val maxWidth = (scope as v.s_2).b()
            val modifier = p.o_2.s(k1.o_2.a, p.o_2.r(composer), false)
            val rowPolicy: w1_2 = v1_2.a(v.i_2.a, k1.c_2.r, composer, 0)
            val composerImpl = composer as w0.q_2
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap: l1_2 = composerImpl.currentCompositionLocalMap
            val materialized = k1.a_2.c(modifier, composer)
            val factory = k2.g_2.b
            // Emit the row node, creating it on first composition
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(k2.g_2.f, rowPolicy, composer)
            w0.r_2.I(k2.g_2.e, localMap, composer)
            w0.r_2.y(composer, compositeKeyHash, k2.g_2.g)
            w0.r_2.E(composer, k2.g_2.h)
            w0.r_2.I(k2.g_2.d, materialized, composer)
            a.a_2.Y(line.text, null, i3.o_2.d(timestamp), fontSize, 0.0f, true, maxWidth, composer, 196608, 18)
            composerImpl.endNode()
        }
        return r9.z_2.a
    }
}
