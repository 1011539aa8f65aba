/*
 * Implements a single one-argument function object whose `invoke` picks one of thirty behaviours
 * by the integer `kind` given at construction. Each branch casts the one captured value and the
 * incoming argument to the types that branch expects, then forwards, transforms or records data.
 * The object keeps no state between calls apart from `captured`. Branch 12 also reads a flag held
 * in `s1_2.b`, which is outside the instance. Branch 21 builds a fresh instance of the same kind
 * and uses it to recurse down a chain of nodes. The secondary constructor always selects kind 24.
 */
package app.callbacks
import t1.*

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.CancellationSignal

import i2.c2_2
import i2.d2_2
import i2.e2_2

import k2.g1_2

import l2.q1_2
import l2.s1_2
import l2.t1_2
import l2.x1_2

import p6.t0_2

import app.ui.session.a3_2

import w0.t2_2
import w0.x0_2

import z.v0_2
import androidx.navigation.NavBackStackEntry

/** One-argument function object whose behaviour is selected by [kind]. */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.internal.m_2(1), ea.c_2 {
    // The options argument is not kept.
    constructor(navigator: t0_2, options: p6.i0_2) : this(navigator, 24)

    /**
     * Casts depend on `kind`, so a mismatched `captured` or `arg` fails with a ClassCastException.
     * Depending on the branch, the result is Unit, a Boolean, a String, a navigation entry, a
     * controller or another value.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val cause = arg as Throwable
                (captured as q0_2).also { it.k?.l(cause) }.k = null
                Unit
            }
            1 -> {
                val listRecursively = captured as hb.u_2
                val p = arg as hb.g0_2
                // The fixed label "listRecursively" is passed along with each path result.
                listRecursively.onPathResult(p, "listRecursively")
            }
            // The comparison is by identity (`!==`), so only the captured instance itself prints
            // as "(this)". An equal but distinct object still goes through `toString`.
            2 -> return if (arg !== captured as k.f0_2) {
                arg.toString()
            } else {
                "(this)"
            }
            3 -> return if (arg !== captured as k.g0_2) {
                arg.toString()
            } else {
                "(this)"
            }
            4 -> return if (arg !== captured as k.k0_2) {
                arg.toString()
            } else {
                "(this)"
            }
            5 -> {
                val owner = arg as k2.a_2
                val alignmentLines = captured as k2.h0_2
                // When `z()` returns Int.MAX_VALUE, the whole branch is skipped and nothing is
                // recorded.
                if (owner.z() != Int.MAX_VALUE) {
                    // When `b().b` is set, `a0()` runs before the entries are read.
                    if (owner.b().b) {
                        owner.a0()
                    }
                    for (entry in owner.b().i.entries) {
                        k2.h0_2.a(alignmentLines, entry.key as i2.a_2, (entry.value as Number).toInt(), owner.j())
                    }
                    // Walks the `y` chain upward from `owner.j().y` until it reaches the
                    // coordinator of `alignmentLines.a`. At each step it records that
                    // coordinator's lines. The `!!` throws if the chain ends first.
                    var coordinator: g1_2 = owner.j().y!!
                    while (coordinator != (alignmentLines.a as k2.a_2).j()) {
                        for (line in alignmentLines.b(coordinator).keys) {
                            k2.h0_2.a(alignmentLines, line, alignmentLines.c(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.y!!
                    }
                }
                Unit
            }
            6 -> {
                (captured as y0.b_2).b(arg as k1.p_2)
                return true
            }
            7 -> return (arg as p1.b0_2).F0((captured as p1.f_2).a)
            8 -> {
                val q = arg as k2.l0_2
                val nodeCoordinator = (captured as l2.l_2).j
                // Insets are applied only when `o.k()` is positive. Otherwise `q` is left
                // unchanged.
                if (nodeCoordinator.getInsetsListener().o.k() > 0) {
                    val v = q.b().v()
                    val myPadding = nodeCoordinator.getInsetsListener().n
                    // `v` packs two 32-bit ints: the high half is left and the low half is top.
                    // For example, (3L shl 32) or 5 gives left 3 and top 5.
                    val left = (v shr 32).toInt()
                    val top = (v and 4294967295L).toInt()
                    for (key in d2_2.b) {
                        val value = myPadding.g(key)!! as e2_2
                        val insetItem = key as c2_2
                        d2_2.a(q, insetItem.c, value.h, left, top)
                        // The two extra calls, using `f`/`j` and `g`/`k`, happen only while
                        // `value.b.value` is true.
                        if (value.b.value as Boolean) {
                            d2_2.a(
                                q, value.f, value.j, left, top
                            )
                            val bottom = value.k
                            d2_2.a(q, value.g, bottom, left, top)
                        }
                        d2_2.a(q, insetItem.d, value.i, left, top)
                    }
                    val p = nodeCoordinator.getInsetsListener().p
                    // Pairs `states[i]` with `sides.get(i)` for i from 0 up to `p.b`. Each Rect's
                    // four edges are written to `q` under the four keys taken from `p2`.
                    if (p.i()) {
                        val sides = nodeCoordinator.getInsetsListener().q
                        val states = p.a
                        val max = p.b
                        var i = 0
                        while (i < max) {
                            val state = states[i] as x0_2<Any?>
                            val p2 = sides.get(i) as i2.p_2
                            val rect = state.value as Rect
                            q.d(p2.b(), rect.left)
                            q.d(p2.d(), rect.top)
                            q.d(p2.c(), rect.right)
                            q.d(p2.a(), rect.bottom)
                            i++
                        }
                    }
                }
                Unit
            }
            9 -> return (captured as k.l_2).a((arg as s2.r_2).g)
            10 -> return l2.j0_2.c(arg as s2.r_2, captured as Resources)
            11 -> return c.b_2(
                captured as q1_2, 6
            )
            12 -> {
                // The compare-and-set lets `m(Unit)` run only on the first call that finds the
                // flag false. The flag lives in `s1_2.b`, so it is shared across instances.
                if (s1_2.b.compareAndSet(false, true)) {
                    (captured as ra.e_2).m(Unit)
                }
                return Unit
            }
            13 -> {
                val scope = arg as androidx.compose.ui.graphics.drawscope.DrawScope
                val owner = captured as t1_2
                val canvas = scope.e0().n()
                val drawBlock = owner.l
                // A null `drawBlock` means nothing is drawn, but the branch still returns Unit.
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, scope.e0().k_3 as u1.c_2)
                }
                return Unit
            }
            14 -> {
                val saveableStateHolderScope = arg as b3.o_2
                val saveableStateHolderForChildren = saveableStateHolderScope.b
                // Any pending holder in `b` is handed to `a` once and then cleared, so a repeated
                // call does not apply it twice.
                if (saveableStateHolderForChildren != null) {
                    saveableStateHolderScope.a(saveableStateHolderForChildren)
                    saveableStateHolderScope.b = null
                }
                val owner = captured as x1_2
                val list = owner.d
                val items = list.i
                val size = list.k
                var index = 0
                // Position of the scope in the list, or -1 when absent
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    if (items[index] == saveableStateHolderScope) {
                        break
                    }
                    index++
                }
                // The scope is removed only if it was found.
                if (index >= 0) {
                    list.k(index)
                }
                // `owner.b` runs whenever the list is empty after this step. That includes the
                // case where the scope was absent and the list was already empty.
                if (list.k == 0) {
                    owner.b.invoke()
                }
                return Unit
            }
            15 -> {
                (captured as k2.g0_2).b0(arg as androidx.compose.ui.unit.Density)
                return Unit
            }
            16 -> {
                val scrollCaptureTarget = arg as androidx.compose.ui.geometry.Rect
                val node: k1.q_2 = captured as l3.n_2
                // On a detached node, the request is dropped without launching anything.
                if (node.isAttached()) {
                    pa.a0_2.s(node.getCoroutineScope(), null, a0.j_2(node, scrollCaptureTarget, null, 14), 3)
                }
                return Unit
            }
            // Uses `equals`, not identity, and accepts a null on either side.
            17 -> return arg == captured
            18 -> {
                val color = arg as n.o_2
                var first = color.b
                // Clamps `first` and `alpha` to [0, 1] and `second` and `third` to [-0.5, 0.5].
                // For example, b=1.2, c=-0.7, d=0.1, a=2 becomes 1.0, -0.5, 0.1, 1.0.
                if (first < 0.0f) {
                    first = 0.0f
                }
                if (first > 1.0f) {
                    first = 1.0f
                }
                var second = color.c
                if (second < -0.5f) {
                    second = -0.5f
                }
                if (second > 0.5f) {
                    second = 0.5f
                }
                var third = color.d
                if (third < -0.5f) {
                    third = -0.5f
                }
                if (third > 0.5f) {
                    third = 0.5f
                }
                var alpha = color.a
                if (alpha < 0.0f) {
                    alpha = 0.0f
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f
                }
                // The clamped components are built under `s1.e_2.x` and then passed with the
                // captured `s1.c_2` before being turned into a color.
                val packed = r1.u_2.b(
                    r1.c0_2.b(first, second, third, alpha, s1.e_2.x),
                    captured as s1.c_2
                )
                return r1.u_2.color(packed)
            }
            // True when the argument differs, by `equals`, from the current `d.value`.
            19 -> return arg != (captured as n.t1_2).d.value
            20 -> {
                (arg as r1.p0).d(((captured as t2_2<Any?>).value as Number).toFloat())
                return Unit
            }
            21 -> {
                val node = arg as n1.f_2
                val action: k2.c2_2
                // A detached node tells the traversal to skip its subtree. Its `j` and `i` fields
                // are then left as they were.
                if (!node.getNode().isAttached()) {
                    action = k2.c2_2.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.j
                    if (child != null) {
                        // A new kind-21 visitor first runs on the child itself. Only if that
                        // returns ContinueTraversal does it also walk the child's subtree.
                        val visitor = DispatchLambda(captured as a5.f_2, 21)
                        if (visitor.invoke(child) == k2.c2_2.ContinueTraversal) {
                            k2.l_2.z(child, visitor)
                        }
                    }
                    // Both links are cleared after the child is handled, whether or not a child
                    // existed.
                    node.j = null
                    node.i = null
                    action = k2.c2_2.ContinueTraversal
                }
                return action
            }
            22 -> {
                val scope = arg as t1.c_2
                (captured as a3_2).invoke(scope)
                (scope as k2.i0_2).b()
                return Unit
            }
            23 -> {
                val layer = arg as r1.p0
                val params = captured as o1.o_2
                val scale = params.a
                // The scale multiplies the layer's current `a()` rather than replacing it, so
                // repeated calls compound. For example, 2 × 1.5 = 3, then 4.5.
                layer.y(layer.a() * scale)
                layer.z(params.b)
                layer.j(params.c)
                layer.h(params.d)
                layer.A(params.e)
                return Unit
            }
            24 -> {
                val entry = arg as NavBackStackEntry
                val navigator = captured as t0_2
                val destination: p6.z_2? = entry.j
                var result: NavBackStackEntry? = null
                // With no destination, or when `navigator.c` returns null, the result is null.
                if (destination != null) {
                    p6.l_2.f(entry)
                    val navigated = navigator.c(destination)
                    if (navigated != null) {
                        // If the navigator keeps the same destination, the original entry is
                        // returned. Otherwise a new entry is built from the navigated destination,
                        // its arguments and controller state.
                        if (navigated == destination) {
                            result = entry
                        } else {
                            val state = navigator.b()
                            val arguments = navigated.a(p6.l_2.f(entry))
                            val controller = state.h
                            result = l4.r_2.q(controller.a, navigated, arguments, controller.h(), controller.p)
                        }
                    }
                }
                return result
            }
            25 -> {
                val bundle = arg as Bundle?
                val controller = q0.c_2.d(captured as Context)
                val backStackStates = controller.n
                // A null bundle leaves the freshly obtained controller unchanged.
                if (bundle != null) {
                    // The class loader is set before the parcelable reads, so the stored types can
                    // be unmarshalled.
                    bundle.setClassLoader(controller.a.getClassLoader())
                    controller.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    // Old back-stack states are cleared before restoring, so no stale ids remain.
                    backStackStates.clear()
                    val intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Ids are paired by position and restored only when both arrays are present.
                    // Each destination id maps to the string at the same index.
                    if (intArray != null && stringArrayList != null) {
                        var index = 0
                        for (destId in intArray) {
                            controller.m.put(destId, stringArrayList.get(index))
                            index++
                        }
                    }
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            // Each state id has its own key, formed by appending ":" and the id to
                            // the base key. Ids without a stored array are skipped.
                            val parcelableArray = bundle.getParcelableArray(
                                "android-support-nav:controller:backStackStates:" + id
                            )
                            if (parcelableArray != null) {
                                // The deque is sized to the array, and `addLast` keeps the saved
                                // order.
                                val states = s9.k_2(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    states.addLast(parcelable as p6.m_2)
                                }
                                backStackStates.put(id, states)
                            }
                        }
                    }
                    controller.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return controller
            }
            26 -> {
                val layer = arg as r1.p0
                val params = captured as r1.t0_2
                layer.q(params.i)
                layer.v(params.j)
                layer.d(params.k)
                // `E` and `l` are always reset to 0 and `k` to null, whatever `params` holds.
                layer.E(0.0f)
                layer.F(params.l)
                layer.y(params.m)
                layer.l(0.0f)
                layer.p(params.n)
                layer.i(params.o)
                layer.C(params.p)
                layer.z(params.q)
                layer.j(params.r)
                layer.k(null)
                layer.h(params.s)
                layer.A(params.t)
                val u = params.u
                // Bit 0x80000 of `layer.i` is set only when `B` actually changes. An equal value
                // leaves the flags as they were.
                if (layer.B != u) {
                    layer.i = layer.i or 0x80000
                    layer.B = u
                }
                return Unit
            }
            27 -> {
                val cause = arg as Throwable?
                val signal = captured as CancellationSignal
                // A null cause means the work ended without error, so the signal is cancelled only
                // on failure.
                if (cause != null) {
                    signal.cancel()
                }
                return Unit
            }
            28 -> {
                // Forwards the argument together with the captured object's `a`.
                s2.x_2.h(arg as s2.z_2, (captured as s2.j_2).a)
                return Unit
            }
            else -> {
                (arg as MutableList<Float>).add((captured as v0_2).invoke() as Float)
                return true
            }
        }
    }
}
