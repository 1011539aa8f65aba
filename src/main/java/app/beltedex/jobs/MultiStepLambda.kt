/*
 * Acts as a single-argument function whose behaviour is fixed by arity. Arity 0 registers a result
 * callback under a string key and delivers any result already waiting. Arity 1 attaches a view
 * component. Every other arity forwards a back-stack slice to a NavController. The first two
 * return a Disposer that undoes the setup, so callers must keep it and dispose it to release the
 * key or the view.
 */
package app.beltedex.jobs

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.navigation.routes.SequenceStepFunction
import java.io.Serializable
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry

class MultiStepLambda(
    private val owner: Any?,
    private val store: Any?,
    private val extra: Serializable?,
    private val extra2: Any?,
    private val ref: Any?,
    private val arity: Int,
) : (Any?) -> Any? {

    /**
     * Builds the arity 1 form and reorders its arguments so tag lands in extra and options in
     * extra2, to match the casts in that branch.
     */
    constructor(
        component: m3.x_2,
        action: () -> Unit,
        options: m3.b0_2,
        tag: String,
        mode: androidx.compose.ui.unit.LayoutDirection,
    ) : this(component, action, tag, options, mode, 1)

    /**
     * The argument is read only by the navigation branch; the other two branches ignore it.
     */
    override fun invoke(disposeScope: Any?): Any? {
        val arg = disposeScope
        when (arity) {
            0 -> {
                val dispose = owner as c.a_2<Any?>
                val holder = store as b.n_2
                val key = extra as String
                val spec = extra2 as f.a_2<Any?, Any?>

                val listener = ref as x0_2<*>
                val resultCallback = b5.e_2(listener, 1)
                val current: t2_2<*> = resultCallback.j as x0_2<*>
                val field = holder.g
                val field2 = holder.a
                val obj2 = holder.f
                // A key that already has a request code keeps it, so registering the same key
                // again does not use up a new number.
                if (holder.b_3[key] == null) {
                    // pick the first generated request code that is not in use yet
                    val iter2 = la.a_2(la.c_2(e.c_2.i, SequenceStepFunction(18), 1)).iterator()
                    // Numbers are drawn until one is not yet a key in holder.a. If the sequence
                    // runs out, NoSuchElementException is thrown.
                    var next: Number
                    do {
                        if (!iter2.hasNext()) throw NoSuchElementException("Sequence contains no element matching the predicate.")
                        next = iter2.next() as Number
                    } while (field2.containsKey(next.toInt()))
                    val intValue = next.toInt()

                    // Both directions are stored (code to key in a, key to code in b_3), so
                    // Disposer kind 0 can remove the pair from either side.
                    field2[intValue] = key
                    holder.b_3[key] = intValue
                }

                val target = e.b_2(resultCallback, spec)
                // Each registration replaces the earlier target for the key.
                holder.e[key] = target

                // A result already in f is removed before it is handed to the callback, so it is
                // delivered only once.
                if (obj2.containsKey(key)) {
                    val popped = obj2[key]
                    obj2.remove(key)
                    (current.value as (Any?) -> Any?).invoke(popped)
                }

                val p: Any?
                if (Build.VERSION.SDK_INT >= 34) {
                    p = m3.p_2.a(key, field)
                } else {
                    val parcel = field.getParcelable<Parcelable>(key)
                    p = if (e.a_2::class.java.isInstance(parcel)) parcel else null
                }
                val result = p as e.a_2?

                if (result != null) {
                    // The saved entry is removed first. The callback then gets spec.W applied to
                    // the result's j and i.
                    field.remove(key)
                    val key2 = result.i
                    val value = spec.W(result.j, key2)
                    (current.value as (Any?) -> Any?).invoke(value)
                }

                // dispose.a must be set before the Disposer is used; otherwise its kind 0 path
                // throws "Launcher has not been initialized".
                dispose.a = e.d_2(holder, key, spec)
                return Disposer(dispose, 0)
            }
            1 -> {
                val component = owner as m3.x_2
                // Adds the component to w, using x as the second argument, then configures it
                // through l. The returned kind 8 Disposer removes it again.
                component.w.addView(component, component.x)
                component.l(
                    store as () -> Unit,
                    extra2 as m3.b0_2,
                    extra as String,
                    ref as androidx.compose.ui.unit.LayoutDirection
                )
                return Disposer(component, 8)
            }
            else -> {
                // Handles every arity other than 0 and 1, and needs a NavBackStackEntry argument.
                val backStackEntry = arg as NavBackStackEntry
                val overrideEntry = extra as Ref.IntRef
                val overrideEntry2 = owner as Ref.BooleanRef
                overrideEntry2.element = true
                val entry = store as ArrayList<NavBackStackEntry>
                val newlist2: List<NavBackStackEntry>

                // The slice covers the entries from the saved start up to and including
                // backStackEntry. For example, with list [A,B,C,D], start 1 and C at index 2, the
                // slice is subList(1,3) = [B,C] and start becomes 3. An entry that is absent gives
                // an empty list and leaves start unchanged. An entry found before start makes
                // subList throw IllegalArgumentException.
                val idx = entry.indexOf(backStackEntry)
                if (idx != -1) {
                    val end = idx + 1
                    newlist2 = entry.subList(overrideEntry.element, end)
                    overrideEntry.element = end
                } else {
                    newlist2 = emptyList()
                }

                (extra2 as NavController).a(backStackEntry.j, ref as Bundle, backStackEntry, newlist2)
                return Unit
            }
        }
    }
}
