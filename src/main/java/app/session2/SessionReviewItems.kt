/*
 * Draws one section of a session review from a shared payload, with kind picking the section. Kind
 * 0 and any kind other than 0, 1 and 2 build a column holding a "Diagrams" heading, then a nested
 * row with one ReviewImage per payload image. Kind 1 shows a caption counting micro-progress
 * entries touched this session, and kind 2 a caption with the conversation's turn count. Every
 * branch first tests the change flags and may skip to the group's end. The column branches create
 * or reuse a node and then apply policy, locals, key hash and modifier in a fixed order before
 * emitting children.
 */
package app.session2

import app.review.Caption
import app.review.ReviewImage
import com.beltedex.shared.model.SessionReviewPayload

// Item content for the session review list; kind picks which section is drawn.
class SessionReviewItems(
    @JvmField val payload: SessionReviewPayload,
    @JvmField val kind: Int,
) : ea.f_2 {
    /**
     * The receiver is only cast and never read, so a receiver that is not an x.b_2 fails with
     * ClassCastException.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        when (kind) {
            0 -> {
                receiver as x.b_2
                val composer = composerArg as w0.m_2
                val changed = (flags as Number).toInt()
                // Skip when the inputs are unchanged and the composer is skipping.
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    // The policy, local map, key hash and modifier are all computed before
                    // startReusableNode, so they are ready to apply as soon as the node exists.
                    val columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                    val impl = composer as w0.q_2
                    val keyHash = impl.compositeKeyHashCode.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val modifier = k1.o_2.a
                    val columnModifier = k1.a_2.c(modifier, composer)
                    val constructor = k2.g_2.b
                    // A node is created only while the composer is inserting. On recomposition the
                    // existing node is used instead, so the setters below always act on whichever
                    // node is current.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    // These setters must follow createNode or useNode because they apply values to
                    // that node. The order is policy, locals, key hash, then modifier.
                    val setPolicy = k2.g_2.f
                    w0.r_2.I(setPolicy, columnPolicy, composer)
                    val setLocals = k2.g_2.e
                    w0.r_2.I(setLocals, locals, composer)
                    val setKeyHash = k2.g_2.g
                    w0.r_2.y(composer, keyHash, setKeyHash)
                    val applyKeyHash = k2.g_2.h
                    w0.r_2.E(composer, applyKeyHash)
                    val setModifier = k2.g_2.d
                    w0.r_2.I(setModifier, columnModifier, composer)
                    // The literal title is passed with flags 6, while the item rows elsewhere pass
                    // 0.
                    SessionSectionHeader("Diagrams", composer, 6)
                    v.c_2.h(v.a2_2.g(modifier, 6), composer)
                    // This modifier is derived from the bare base modifier, not from
                    // columnModifier, so the nested row starts from the same base as the column.
                    val scrollModifier = p.o_2.s(modifier, p.o_2.r(composer), false)
                    val rowPolicy = v.v1_2.a(v.i_2.h(10), k1.c_2.r, composer, 6)
                    // The key hash and local map are read again because the composer is now inside
                    // the column node, so they can differ from the values read for the column.
                    val rowKeyHash = impl.compositeKeyHashCode.hashCode()
                    val rowLocals = impl.currentCompositionLocalMap
                    val rowModifier = k1.a_2.c(scrollModifier, composer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    w0.r_2.I(setPolicy, rowPolicy, composer)
                    w0.r_2.I(setLocals, rowLocals, composer)
                    // The row's key hash goes through a single call that takes the same two
                    // key-hash setters used for the column.
                    q0.b_2.t(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    w0.r_2.I(setModifier, rowModifier, composer)
                    impl.startReplaceGroup(632579965)
                    // An empty image list still produces the column, heading and row, only with no
                    // ReviewImage children.
                    for (image in payload.images) {
                        ReviewImage(image, composer, 0)
                    }
                    q0.b_2.z(impl, false, true, true)
                }
                return r9.z_2.a
            }
            1 -> {
                receiver as x.b_2
                val composer = composerArg as w0.m_2
                val changed = (flags as Number).toInt()
                // Flags 16 mask to 16, so the branch skips if the composer is skipping. Flags 17
                // or 0 mask to 17 or 0, and the caption is drawn.
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    // Only entries whose touchedThisSession is true are counted. For example, 5
                    // entries with 2 touched give "Micro-concept progress (2 touched this
                    // session)", and an empty list gives a count of 0.
                    val touched = payload.microProgress.count { it.touchedThisSession }
                    Caption("Micro-concept progress ($touched touched this session)", composer, 0)
                }
                return r9.z_2.a
            }
            2 -> {
                receiver as x.b_2
                val composer = composerArg as w0.m_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    // The number shown is turns.size, so an empty conversation reads "Conversation
                    // (0 turns)".
                    Caption("Conversation (" + payload.turns.size + " turns)", composer, 0)
                }
                return r9.z_2.a
            }
            else -> {
                receiver as x.b_2
                val composer = composerArg as w0.m_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
                    (composer as w0.q_2).skipToGroupEnd()
                } else {
                    // This branch builds the same column and row as kind 0, except that the
                    // heading is a Caption instead of SessionSectionHeader.
                    val columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                    val impl = composer as w0.q_2
                    val keyHash = impl.compositeKeyHashCode.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val modifier = k1.o_2.a
                    val columnModifier = k1.a_2.c(modifier, composer)
                    val constructor = k2.g_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = k2.g_2.f
                    w0.r_2.I(setPolicy, columnPolicy, composer)
                    val setLocals = k2.g_2.e
                    w0.r_2.I(setLocals, locals, composer)
                    val setKeyHash = k2.g_2.g
                    w0.r_2.y(composer, keyHash, setKeyHash)
                    val applyKeyHash = k2.g_2.h
                    w0.r_2.E(composer, applyKeyHash)
                    val setModifier = k2.g_2.d
                    w0.r_2.I(setModifier, columnModifier, composer)
                    Caption("Diagrams", composer, 6)
                    v.c_2.h(v.a2_2.g(modifier, 6), composer)
                    val scrollModifier = p.o_2.s(modifier, p.o_2.r(composer), false)
                    val rowPolicy = v.v1_2.a(v.i_2.h(10), k1.c_2.r, composer, 6)
                    val rowKeyHash = impl.compositeKeyHashCode.hashCode()
                    val rowLocals = impl.currentCompositionLocalMap
                    val rowModifier = k1.a_2.c(scrollModifier, composer)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    w0.r_2.I(setPolicy, rowPolicy, composer)
                    w0.r_2.I(setLocals, rowLocals, composer)
                    q0.b_2.t(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    w0.r_2.I(setModifier, rowModifier, composer)
                    // This group key differs from the one kind 0 uses around its image loop.
                    impl.startReplaceGroup(-546755960)
                    for (image in payload.images) {
                        ReviewImage(image, composer, 0)
                    }
                    q0.b_2.z(impl, false, true, true)
                }
                return r9.z_2.a
            }
        }
    }
}
