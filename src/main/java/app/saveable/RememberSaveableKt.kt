/*
 * Remembers a value across composition and restoration, reading it from the saveable state
 * registry under a key derived from the composer's compound key, or creating it with the init
 * lambda. The public entry points copy the inputs array and forward to rememberSaveableImpl with
 * their flags. It then registers a callback as a side effect, which is rebuilt whenever the state,
 * saver, registry, key, value or inputs change. rememberStateHolder builds a StateHolder through
 * this path and attaches the current registry to it.
 */
package app.saveable

import app.callbacks.RememberSaveableCallback
import app.factories.FactoryLambdas
import app.functions.FunctionLambdas
import app.runtime.ComposerValues
import app.runtime.Effects
import androidx.compose.runtime.Composer
import app.runtime.UiComposerImpl
import app.saver.LambdaSaver
import app.textinput.TextInputLambdas
import java.util.Arrays

val saver = LambdaSaver(TextInputLambdas(0.toByte(), 7), FunctionLambdas(8))

fun cannotSaveMessage(obj: Any?): String {
    return "$obj cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

fun createSaver(c: (Any?) -> Any?, e: (Any?, Any?) -> Any?): LambdaSaver {
    val a = SaveAdapter(e)
    return LambdaSaver(a, c)
}

fun rememberSaveableDefault(
    os: Array<Any?>,
    a: () -> Any?,
    m: Composer,
    i: Int
): Any? {
    // Copying the inputs means later changes to the caller's array cannot alter the stored inputs
    // used for comparison.
    return rememberSaveableImpl(os.copyOf(os.size), saver, a, m, i shl 6 and 7168 or 384, 0)
}

fun rememberSaveableWithSaver(os: Array<Any?>, k: Saver, a: () -> Any?, m: Composer, i: Int): Any? {
    return rememberSaveableImpl(os.copyOf(os.size), k, a, m, i shl 3 and 7168 or 384, 0)
}

fun rememberSaveableImpl(
    os: Array<Any?>,
    k: Saver?,
    a: () -> Any?,
    m: Composer,
    i: Int,
    i1: Int
): Any? {
    // bit 2 of i1 selects the default saver instead of k
    val selectedSaver: Saver? = if (i1 and 2 != 0) {
        saver
    } else {
        k
    }
    val q = m as UiComposerImpl
    val l = q.compoundKey
    // The compound key is written in base 36; for example, 1295 becomes "zz".
    val s = l.toString(36)
    val saverOrDefault = selectedSaver as Saver
    val g = q.consume(RegistryKeys.localRegistry) as StateRegistry?
    var o: Any? = q.rememberedValue()
    var o1: Any? = null
    val e = ComposerValues.empty
    if (o === e) {
        val o2 = g?.takeRestored(s)
        val o3: Any? = if (o2 != null) {
            saverOrDefault.restore(o2)
        } else {
            null
        }
        // If nothing was restored, or the saver restores null, the init lambda supplies the value.
        val o4 = o3 ?: a.invoke()
        val b = RememberSaveableState(saverOrDefault, g, s, o4, os)
        q.updateRememberedValue(b)
        o = b
    }
    val b = o as RememberSaveableState
    // The stored value is reused only when the inputs match element by element. A stored null also
    // falls through, so init runs again.
    if (Arrays.equals(os, b.inputs)) {
        o1 = b.value
    }
    if (o1 == null) {
        o1 = a.invoke()
    }
    val z = q.changed(b) or ((i and 0x70 xor 0x30) > 32 && q.changed(saverOrDefault) || (i and 0x30) == 32) or q.changed(g) or q.changedKey(s) or q.changed(o1) or q.changed(os)
    var o2 = q.rememberedValue()

    // A new callback is created on first composition or when any tracked change is detected.
    if (z || o2 === e) {
        val q1 = RememberSaveableCallback(b, saverOrDefault, g, s, o1, os, 2)
        q.updateRememberedValue(q1)
        o2 = q1
    }
    Effects.sideEffect(o2 as () -> Unit, q)
    return o1
}

fun rememberStateHolder(m: Composer): StateHolder {
    val q = m as UiComposerImpl
    q.startGroup(1967007413)
    val os = arrayOfNulls<Any?>(0)
    var o = q.rememberedValue()
    if (o === ComposerValues.empty) {
        o = FactoryLambdas(27)
        q.updateRememberedValue(o)
    }
    val a = o as () -> Any?
    val e = rememberSaveableWithSaver(os, StateHolder.saver, a, q, 384) as StateHolder
    // The registry is reassigned on every call, so the holder always follows the current registry.
    e.registry = q.consume(RegistryKeys.localRegistry) as StateRegistry?
    q.endGroup(false)
    return e
}
