/*
 * Runs one of several cleanups, picked by the kind code given at construction, with target cast to
 * the type that code expects; a kind that does not match its target fails with ClassCastException
 * only when dispose is called. Kinds 0 and 8 undo what the arity 0 and arity 1 branches of
 * MultiStepLambda set up, and those branches return these disposers. The other kinds cancel listed
 * jobs, dismiss holders, shut down text-to-speech or clear fields.
 */
package app.beltedex.jobs

import android.os.Build
import android.os.Parcelable
import android.speech.tts.TextToSpeech
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import w0.g0_2

class Disposer(
    private val target: Any?,
    private val kind: Int,
) : g0_2 {
    override fun dispose() {
        when (kind) {
            0 -> {
                // holder.a is the entry that MultiStepLambda's arity 0 branch stores; first and
                // second come from it, and the maps changed below (b_3, a, e, f, g) are the ones
                // that branch fills.
                val holder = target as c.a_2<*>
                val entry = holder.a
                var released: Any? = null
                if (entry != null) {
                    val first = entry.a
                    val second = entry.b
                    val any = first.g
                    val obj = first.f
                    // The code-to-key mappings are dropped only when first.d lacks second. Both
                    // directions go together: the value taken from b_3 is then removed from a.
                    if (!first.d.contains(second)) {
                        val value = first.b_3.remove(second)
                        if (value != null) {
                            first.a.remove(value)
                        }
                    }
                    first.e.remove(second)
                    // Pending results in f are logged and thrown away, so nothing is delivered
                    // after dispose.
                    if (obj.containsKey(second)) {
                        val value2 = obj[second]
                        Log.w("ActivityResultRegistry", "Dropping pending result for request $second: $value2")
                        obj.remove(second)
                    }
                    if (any.containsKey(second)) {
                        var value3: Any? = null
                        // On SDK 34 and above the typed lookup m3.p_2.a is used. Below that, the
                        // untyped getParcelable result is kept only if it is an e.a_2, so an entry
                        // of another type is logged as null but still removed.
                        if (Build.VERSION.SDK_INT >= 34) {
                            value3 = m3.p_2.a(second, any)
                        } else {
                            val extra = any.getParcelable<Parcelable>(second)
                            if (e.a_2::class.java.isInstance(extra)) {
                                value3 = extra
                            }
                        }
                        Log.w("ActivityResultRegistry", "Dropping pending result for request $second: ${value3 as e.a_2?}")
                        any.remove(second)
                    }
                    if (first.c[second] != null) {
                        throw ClassCastException()
                    }
                    released = Unit
                }
                // released stays null only when holder.a was never set, for example if dispose
                // runs before the registering lambda has run.
                if (released == null) {
                    throw IllegalStateException("Launcher has not been initialized")
                }
            }
            1 -> {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so cancel calls that change
                // the list during the loop do not throw ConcurrentModificationException.
                val list2 = (target as c.h_2).b as CopyOnWriteArrayList<*>
                val iter2 = list2.iterator()
                while (true) {
                    if (!iter2.hasNext()) {
                        break
                    }
                    val obj2 = iter2.next()
                    (obj2 as b.d_2).cancel()
                }
            }
            2 -> {
                val jobs2 = (target as c.p_2).b as CopyOnWriteArrayList<*>
                val iter3 = jobs2.iterator()
                while (true) {
                    if (!iter3.hasNext()) {
                        break
                    }
                    val obj3 = iter3.next()
                    (obj3 as b.d_2).cancel()
                }
            }
            3 -> (target as o0.v0_2).o()
            4 -> {
                // h is cleared after finish, so a second dispose skips the finish call.
                val holder5 = target as i0.h_2
                val actionView = holder5.e
                val handle = actionView.h
                handle?.f()
                actionView.a()
                val action = holder5.h
                action?.finish()
                holder5.h = null
            }
            5 -> {
                val store = (target as k0.c_2).c.value as k0.b_2?
                store?.close()
            }
            6 -> (target as l2.q1_2).j.invoke()
            7 -> {
                val managerHolder = target as m3.v_2
                managerHolder.dismiss()
                managerHolder.o.e()
            }
            8 -> {
                val abstractComposeView2 = target as m3.x_2
                abstractComposeView2.e()
                androidx.lifecycle.o0_2.i(abstractComposeView2, null)
                // Removes the view that the arity 1 branch of MultiStepLambda added with
                // w.addView.
                abstractComposeView2.w.removeViewImmediate(abstractComposeView2)
            }
            9 -> {
                val managerHolder2 = target as t0.a5_2
                managerHolder2.dismiss()
                managerHolder2.p.e()
            }
            10 -> {
                val continuation2 = (target as t0.va).c
                continuation2?.l(null)
            }
            11 -> {
                // Both calls are null-tolerant; stop comes before shutdown.
                val tts = target as TextToSpeech?
                tts?.stop()
                tts?.shutdown()
            }
            12 -> (target as z.x_2).d = null
            13 -> {
                val lifecycleOwnerHolder = target as z.m0_2
                val value5 = lifecycleOwnerHolder.c
                value5?.a = false
                lifecycleOwnerHolder.c = null
            }
            else -> (target as z.i0_2).f = true
        }
    }
}
