/*
 * Provides two small composable bodies as one Function3 chosen by kind, and only the composer from
 * p2 is read. Kind 0 passes the stored color, an 18f-sized modifier and 2f to d7_2.a. Any other
 * kind first calls t0.d1_2.h with the color, then builds a box whose content comes from a
 * remembered state that starts as null.
 */
package app.tutor.ui

import t0.d7_2
import v.a2_2
import w0.t2_2

class ConceptStatusLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only 0 selects the first branch; every other value, negative ones included, takes the else
     * branch.
     */
    @JvmField val kind: Int
    @JvmField val color: Long

    constructor(color: Long, kind: Int) {
        this.kind = kind
        this.color = color
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as w0.m_2
                d7_2.a(a2_2.o(k1.o_2.a, 18f), color, 2f, 0L, 0, 0.0f, composer, 390, 56)
                return Unit
            }
            else -> {
                val composer = p2 as w0.m_2
                t0.d1_2.h(color, composer)
                val impl = composer as w0.q_2
                // The state is created only when the slot holds w0.l_2.a and has no key, so one
                // state object lives for as long as this group does.
                var stored = impl.rememberedValue()
                if (stored == w0.l_2.a) {
                    stored = w0.r_2.B(null)
                    impl.updateRememberedValue(stored)
                }
                // Holds the content shown inside the box, if any
                val contentState: t2_2<*> = stored as w0.x0_2<*>
                val boxPolicy = v.m_2.d(k1.c_2.m, false)
                val keyHash = w0.r_2.v(composer)
                val locals = impl.currentCompositionLocalMap
                val materialized = k1.a_2.c(k1.o_2.a, composer)
                val factory = k2.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(k2.g_2.f, boxPolicy, composer)
                w0.r_2.I(k2.g_2.e, locals, composer)
                val setKeyHash = k2.g_2.g
                // The key hash is handed over only on insert or when it differs from the
                // remembered value.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    q0.b_2.u(keyHash, impl, keyHash, setKeyHash)
                }
                w0.r_2.I(k2.g_2.d, materialized, composer)
                val content = contentState.value as ((w0.m_2, Int) -> Unit)?
                if (content == null) {
                    // Null and non-null content use different group keys, so switching between
                    // them replaces the group instead of reusing it, and null leaves the box
                    // empty.
                    impl.startReplaceGroup(-2101783313)
                } else {
                    impl.startReplaceGroup(-344894126)
                    content.invoke(composer, 0)
                }
                impl.endReplaceGroup()
                impl.endNode()
                return Unit
            }
        }
    }
}
