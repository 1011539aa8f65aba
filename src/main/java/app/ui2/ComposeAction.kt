/*
 * Packs three unrelated lambda bodies into one three-argument function object, choosing the body
 * by kind and casting the four stored fields and the call arguments to the types that body needs.
 * Kind 0 builds a modifier inside a replace group, kind 1 starts a registration from name, email
 * and password, and kind 2 renders a labelled item through q.b_2.a.c. Each kind must be paired
 * with fields and arguments of the matching types, or the casts fail.
 */
package app.ui2

import app.auth.RegistrationTask
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

class ComposeAction(
    private val scope: Any?,
    private val state: Any?,
    private val action: Any?,
    private val extra: Any?,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes kind at 2; the four arguments become scope, state, action and extra, in that order.
     */
    constructor(
        label: Function2<*, *, *>,
        state: q.d_2,
        content: Function3<*, *, *, *>,
        onClick: Function0<*>
    ) : this(label, state, content, onClick, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val color = scope as androidx.compose.ui.graphics.SolidColor
                val fieldState = state as FieldState
                val value = action as androidx.compose.ui.text.input.TextFieldValue
                val mapping = extra as b3.r_2
                val modifier = p1 as k1.r_2
                val composer = p2 as w0.q_2
                composer.startReplaceGroup(-84507373)
                val enabled = composer.consume(l2.m1_2.w) as Boolean
                val enabledChanged = composer.changed(enabled)
                var remembered = composer.rememberedValue()
                val empty: w0.e_2 = w0.l_2.a
                // The remembered value is rebuilt only when the consumed flag changed or nothing
                // matching the sentinel check was stored yet, so later passes reuse the same
                // instance.
                if (enabledChanged || remembered === empty) {
                    remembered = m0.g_2(enabled)
                    composer.updateRememberedValue(remembered)
                }
                val animation = remembered as m0.g_2
                // specified is 0 exactly when color.a equals 16, and then the drawing branch below
                // is never taken.
                val specified = if (color.a == 16L) 0 else 1
                val result: k1.r_2
                // All four conditions must hold to attach drawing; otherwise k1.o_2.a is returned,
                // and the else branch still opens and closes its own group.
                if (((composer.consume(l2.m1_2.t) as l2.a2_2).a.value as Boolean) &&
                    fieldState.isActive() &&
                    v2.o0_2.c(value.b) &&
                    specified != 0
                ) {
                    composer.startReplaceGroup(-707487962)
                    val text = value.a
                    val selection = value.b
                    val range = v2.o0_2(selection)
                    val animationChanged = composer.changedInstance(animation)
                    var effect = composer.rememberedValue()
                    if (animationChanged || effect === empty) {
                        effect = b9.b0_2(animation, null, 1)
                        composer.updateRememberedValue(effect)
                    }
                    w0.r_2.g(text, range, effect as Function2<*, *, *>, composer)
                    // Uses or instead of || so every changed call runs on each pass even after one
                    // is true; the draw action is rebuilt when any of the five inputs changes.
                    val anyChanged = composer.changedInstance(animation) or composer.changedInstance(mapping) or
                        composer.changed(value) or composer.changedInstance(fieldState) or composer.changed(color)
                    var draw = composer.rememberedValue()
                    if (anyChanged || draw === empty) {
                        val drawAction = FieldDrawAction(animation, mapping, value, fieldState, color, 0)
                        composer.updateRememberedValue(drawAction)
                        draw = drawAction
                    }
                    result = o1.h_2.g(modifier, draw as Function1<*, *>)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-705473241)
                    composer.endReplaceGroup()
                    result = k1.o_2.a
                }
                composer.endReplaceGroup()
                return result
            }
            1 -> {
                val coroutineScope = scope as pa.y_2
                val loadingState = state as MutableState<Any?>
                val errorState = action as MutableState<Any?>
                val navigator = extra as NavController
                val name = p1 as String
                val email = p2 as String
                val password = p3 as String
                // Loading is set and the old error cleared before the task is handed over. The
                // task takes email, password, name, while this call receives name, email,
                // password.
                loadingState.value = true
                errorState.value = null
                pa.a0_2.s(
                    coroutineScope,
                    null,
                    RegistrationTask(email, password, name, navigator, errorState, loadingState, null),
                    3
                )
                return Unit
            }
            else -> {
                val label = scope as (Any?, Any?) -> Any?
                val content = action as Function3<*, *, *, *>
                val onClick = extra as Function0<*>
                val target = p1 as q.c_2
                val composer = p2 as w0.q_2
                var flags = p3 as Int
                // When neither the 2 nor the 4 bit is set, records whether target changed: 4 if it
                // did, 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(target)) 4 else 2
                }
                // changed is false only when the bits masked by 0x13 read exactly 18: flags 18
                // gives 18, so false; flags 20 gives 16, so true.
                val changed = (flags and 0x13) != 18
                val skipBit = flags and 1
                if (composer.shouldExecute(changed, skipBit)) {
                    val text = label(composer, 0) as String
                    // A blank label is passed to u.b_2.c with a message before the call below.
                    if (text.isBlank()) {
                        u.b_2.c("Label must not be blank")
                    }
                    // (flags shl 9) and 0x1c00 moves the flag bits worth 2, 4 and 8 up to 0x400,
                    // 0x800 and 0x1000; for example, flags 4 becomes 0x800.
                    q.b_2.a.c(text, true, target, content, onClick, composer, (flags shl 9) and 0x1c00)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
