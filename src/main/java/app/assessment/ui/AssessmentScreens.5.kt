package app.assessment.ui

import app.theme.ThemeColors
import app.ui.compose.l_2
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.WeakTopic
import app.ui2.i2_2
import e1.i_2
import app.callbacks.v_2
import app.audio.callback.g_2
import k1.o_2
import k1.r_2
import app.assessment.ui2.w1_2
import app.review.export.v0_2
import t0.i7_2
import androidx.compose.material3.CardColors
import t0.la_2
import v.a2_2
import v.c0_2
import v.t_2
import v.u_2
import v.v1_2
import w0.l1_2
import w0.m_2
import w0.q1_2
import w0.q_2

object AssessmentScreens {

    // ── Weak Topics ──

    // Readiness card, then one clickable card per weak topic, or a placeholder card when there are none.
    @JvmStatic
    fun WeakTopicsSection(
        weakTopics: List<WeakTopic>,
        readiness: ExamReadiness,
        onTopicClick: g_2,
        examId: Int,
        composer: m_2,
        changed: Int,
    ) {
        val composerImpl = composer as q_2
        composerImpl.startRestartGroup(635412067)
        // Each parameter has its own bit group: weakTopics 2/4, readiness 16/32, onTopicClick
        // 128/256, examId 1024/2048. The higher value is used when the composer reports the
        // argument as different.
        val dirty = changed or (if (composerImpl.changedInstance(weakTopics)) 4 else 2) or
            (if (composerImpl.changedInstance(readiness)) 32 else 16) or
            (if (composerImpl.changedInstance(onTopicClick)) 256 else 128) or
            (if (composerImpl.changed(examId)) 2048 else 1024)
        // 0x493 keeps bit 0 and the low two bits of each parameter group. 1170 is 2+16+128+1024,
        // meaning every argument is unchanged and bit 0 is clear; only then may the body be
        // skipped, and only if F() also allows it.
        if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val fillMaxSize: c0_2 = a2_2.c
            val sectionShape: c0.d_2 = w1_2.a
            val scrolledModifier: r_2 = p.o_2.s(
                p.o_2.f(fillMaxSize, ThemeColors.background(composerImpl), r1.c0_2.b),
                p.o_2.r(composerImpl),
                true
            )
            val spacing = 20f
            val paddedModifier: r_2 = v.c_2.z(scrolledModifier, spacing)
            // The column spaces its children by the same 20 used for the padding and the trailing
            // spacer.
            val columnPolicy: u_2 = t_2.a(v.i_2.h(spacing), k1.c_2.u, composerImpl, 6)
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap: l1_2 = composerImpl.currentCompositionLocalMap
            val materialized: r_2 = k1.a_2.c(paddedModifier, composerImpl)
            val nodeFactory: k2.f_2 = k2.g_2.b
            composerImpl.startReusableNode()
            // With S set, a new node is created from the factory; otherwise the existing node is
            // reused. Its policy, locals, key and modifier are then written below.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(k2.g_2.f, columnPolicy, composerImpl)
            w0.r_2.I(k2.g_2.e, localMap, composerImpl)
            w0.r_2.y(composerImpl, compositeKeyHash, k2.g_2.g)
            w0.r_2.E(composerImpl, k2.g_2.h)
            w0.r_2.I(k2.g_2.d, materialized, composerImpl)
            val baseModifier: o_2 = o_2.a
            val fullWidth: r_2 = a2_2.e(baseModifier, 1.0f)
            val cardShape: c0.d_2 = w1_2.a
            val cardColors: androidx.compose.material3.CardColors = i7_2.r(ThemeColors.surface(composerImpl), composerImpl, 0)
            val borderWidth = 1f
            i7_2.d(
                fullWidth, cardShape, cardColors, null,
                p.o_2.a(ThemeColors.border(composerImpl), borderWidth),
                i_2.c(-1195045813, l_2(readiness, 13), composerImpl), composerImpl,
                196662, 8
            )
            if (!weakTopics.isEmpty()) {
                composerImpl.startReplaceGroup(-1194446677)
                val titleSize = f2.f_2.T(18)
                val titleWeight: androidx.compose.ui.text.font.FontWeight = z2.u_2.s
                la_2.b(
                    "Weak Topics", null, ThemeColors.textPrimary(composerImpl), titleSize, null, titleWeight, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 1597446, 0, 262058
                )
                for (topic in weakTopics) {
                    composerImpl.startReplaceGroup(-664189978)
                    // Masks 0x380 and 0x1c00 read the onTopicClick and examId groups of dirty. 256
                    // and 2048 mean that argument changed, so the stored click callback must be
                    // rebuilt.
                    val callbackChanged = (dirty and 0x380) == 256
                    val invalid = composerImpl.changedInstance(topic) or callbackChanged or ((dirty and 0x1c00) == 2048)
                    var cached: Any? = composerImpl.rememberedValue()
                    // The cached callback is reused unless the topic or one of those arguments
                    // changed, or the slot still holds the empty marker w0.l_2.a.
                    if (invalid || cached === w0.l_2.a) {
                        cached = cb.t_2(onTopicClick, examId, 2, topic)
                        composerImpl.updateRememberedValue(cached)
                    }
                    val onClick = cached as ea.a_2
                    composerImpl.endReplaceGroup()
                    i7_2.c(
                        onClick, a2_2.e(baseModifier, 1.0f), false, w1_2.a,
                        i7_2.r(ThemeColors.surface(composerImpl), composerImpl, 0), null,
                        p.o_2.a(ThemeColors.border(composerImpl), borderWidth),
                        i_2.c(-1261038679, l_2(topic, 14), composerImpl), composerImpl,
                        100666416, 164
                    )
                }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1191511907)
                i7_2.d(
                    a2_2.e(baseModifier, 1.0f), cardShape,
                    i7_2.r(r1.u_2.c(ThemeColors.accent(composerImpl), 0.1f), composerImpl, 0), null,
                    p.o_2.a(r1.u_2.c(ThemeColors.accent(composerImpl), 0.25f), borderWidth),
                    m8.n0_2.d, composerImpl, 196662, 8
                )
                composerImpl.endReplaceGroup()
            }
            v.c_2.h(a2_2.g(baseModifier, spacing), composerImpl)
            composerImpl.endNode()
        }
        val scope: q1_2? = composerImpl.endRestartGroup()
        if (scope != null) {
            // The scope receives the original arguments and changed, not dirty, so a rerun
            // recomputes the flags itself.
            scope.updateScope(i2_2(weakTopics, readiness, onTopicClick, examId, changed))
        }
    }

    // True when the handle position lies inside the visible bounds of the text layout.
    @JvmStatic
    fun isHandleInVisibleBounds(manager: v0_2, isStartHandle: Boolean): Boolean {
        val state: d0.c1_2? = manager.d
        if (state != null) {
            val coordinates: i2.x_2? = state.c()
            if (coordinates != null) {
                val bounds: androidx.compose.ui.geometry.Rect = l7.e_2.f0(coordinates)
                val handlePosition = manager.l(isStartHandle)
                val left = bounds.a
                val right = bounds.c
                // The handle position packs two floats, x in the high 32 bits and y in the low 32
                // bits, each stored as raw float bits.
                val x = Float.fromBits((handlePosition shr 32).toInt())
                // Both range tests are inclusive, so a handle lying exactly on an edge counts as
                // visible.
                if (left <= x && x <= right) {
                    val top = bounds.b
                    val bottom = bounds.d
                    val y = Float.fromBits((handlePosition and 0xffffffffL).toInt())
                    if (top <= y && y <= bottom) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // With bit 0 of the event flags set the selection is updated from the current one;
    // otherwise the click count picks the selection adjustment.
    @JvmStatic
    suspend fun handleMouseSelection(scope: e2.q0_2, observer: c.o_2, clicks: b2.a_2, downEvent: e2.n_2) {
        val defaultAdjustment: a5.c_2 = o0.w_2.d
        // Only the first pointer change of the down event is used, and an empty change list
        // throws.
        val change = (downEvent.a as List<*>)[0] as e2.w_2
        if ((downEvent.e and 1) != 0) {
            val position = change.c
            val manager = observer.d as v0_2
            val state: d0.c1_2? = manager.d
            val started: Boolean
            if (state != null && state.d() != null && manager.k()) {
                manager.t = -1
                val feedback: p1.u_2? = manager.l
                if (feedback != null) {
                    p1.u_2.a(feedback)
                }
                observer.f(manager.n(), position, false, o0.w_2.d)
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }
            try {
                change.a()
                val pointerId = change.a
                val onDrag = n.e1_2(observer, 1)
                val dragCompleted = r.c1_2.e(scope, pointerId, onDrag) as Boolean
                // After a completed drag, every remaining change that v_2.c accepts is consumed.
                if (dragCompleted) {
                    val changes = scope.n.n.a as List<*>
                    val size = changes.size
                    for (index in 0 until size) {
                        val pointerChange = changes[index] as e2.w_2
                        if (v_2.c(pointerChange)) {
                            pointerChange.a()
                        }
                    }
                }
            } finally {
                // observer.d() runs however the drag ends, including on an exception or
                // cancellation.
                observer.d()
            }
        } else {
            val clickCount = clicks.j
            val adjustment: a5.c_2
            // One click keeps the default adjustment and two clicks use o0.w_2.e. Any other count,
            // including zero, uses o0.w_2.f.
            if (clickCount != 1) {
                adjustment = if (clickCount != 2) o0.w_2.f else o0.w_2.e
            } else {
                adjustment = defaultAdjustment
            }
            val position = change.c
            val manager = observer.d as v0_2
            val started: Boolean
            // Empty text never starts a selection, even when the manager and layout are ready.
            if (manager.k() && manager.n().a.j.length != 0 && manager.d?.d() != null) {
                val feedback: p1.u_2? = manager.l
                if (feedback != null) {
                    p1.u_2.a(feedback)
                }
                manager.o = position
                manager.t = -1
                started = true
                manager.h(true)
                val newSelection = observer.f(manager.n(), manager.o, true, adjustment)
                // Double and higher click counts set b and keep the resulting selection in c.
                if (clickCount >= 2) {
                    observer.b = true
                    observer.c = v2.o0_2(newSelection)
                }
            } else {
                started = false
            }
            if (!started) {
                return
            }
            try {
                val consumeOnUp = kotlin.jvm.internal.Ref.BooleanRef()
                // The flag starts true only for a non-default adjustment. onDrag receives it and
                // may change it before the check below.
                consumeOnUp.element = adjustment != defaultAdjustment
                val pointerId = change.a
                val onDrag = c9.l_2(observer, adjustment, consumeOnUp, 14)
                val dragCompleted = r.c1_2.e(scope, pointerId, onDrag) as Boolean
                if (dragCompleted && consumeOnUp.element) {
                    val changes = scope.n.n.a as List<*>
                    val size = changes.size
                    for (index in 0 until size) {
                        val pointerChange = changes[index] as e2.w_2
                        if (v_2.c(pointerChange)) {
                            pointerChange.a()
                        }
                    }
                }
            } finally {
                // As in the other branch, observer.d() runs even when the drag throws or is
                // cancelled.
                observer.d()
            }
        }
    }
}
