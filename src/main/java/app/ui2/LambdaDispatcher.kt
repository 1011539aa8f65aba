/*
 * Packs five three-argument bodies into one function object. kind picks the body, captured1 and
 * captured2 carry the values that body closed over, and the three invoke arguments are cast to
 * what that body expects. Kinds 0 and 3 build modifiers inside a replace group, caching each
 * object in the composer's remembered slots and rebuilding it only when its inputs change. Kind 1
 * applies a typeface span, kind 2 navigates from a progress-tree action, and every other kind runs
 * content into a remembered scope. All casts are unchecked, so arguments of the wrong type fail at
 * runtime.
 */
package app.ui2

import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.progress2.ProgressTreeUiState
import com.beltedex.shared.model.ProgressExam
import com.beltedex.shared.model.ProgressTreeResponse
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

/** Three-argument lambdas merged into one class; [kind] selects the body. */
class LambdaDispatcher(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
): (Any?, Any?, Any?) -> Any? {

    /**
     * Stores the factory in captured1 and the provider in captured2, the reverse of parameter
     * order, which matches the casts in kind 3.
     */
    constructor(offsetProvider: () -> Any?, modifierFactory: (Any?) -> Any?) : this(3, modifierFactory, offsetProvider)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Kinds 0 and 3 return their modifier directly; every other kind falls through to the
        // final return of Unit.
        when (kind) {
            0 -> {
                val callback = captured1 as (Any?) -> Any?
                val source = captured2 as t.l_2
                val composer = arg2 as w0.q_2
                // The group must be closed by endReplaceGroup before returning. Each
                // rememberedValue call reads the next slot, so the order of the reads below must
                // stay the same on every composition.
                composer.startReplaceGroup(-102778667)
                var scopeSlot = composer.rememberedValue()
                val empty = w0.l_2.a
                // w0.l_2.a marks a slot that was never written, so the scope is created on first
                // composition and reused afterwards.
                if (scopeSlot === empty) {
                    scopeSlot = w0.r_2.q(composer)
                    composer.updateRememberedValue(scopeSlot)
                }
                val scope = scopeSlot as pa.y_2
                var holderSlot = composer.rememberedValue()
                if (holderSlot === empty) {
                    holderSlot = w0.r_2.B(null)
                    composer.updateRememberedValue(holderSlot)
                }
                val holder = holderSlot as w0.x0_2<Any?>
                val latestCallback = w0.r_2.G(callback, composer)
                val sourceChanged = composer.changed(source)
                var disposer = composer.rememberedValue()
                // The disposer is rebuilt whenever source differs from the previous composition,
                // so it always closes over the current source together with the shared holder.
                if (sourceChanged || disposer === empty) {
                    disposer = c8.b0_2(4, holder, source)
                    composer.updateRememberedValue(disposer)
                }
                w0.r_2.c(source, disposer as (Any?) -> Any?, composer)
                // Uses or rather than ||, so every changed call runs and each input's comparison
                // slot is advanced, even when an earlier input already reports a change.
                val inputsChanged = composer.changedInstance(scope) or composer.changed(source) or composer.changed(latestCallback)
                var handlerSlot = composer.rememberedValue()
                if (inputsChanged || handlerSlot === empty) {
                    handlerSlot = d0.y1_2(scope, holder, source, latestCallback)
                    composer.updateRememberedValue(handlerSlot)
                }
                val handler = handlerSlot as PointerInputEventHandler
                // The handler passed here stays the same instance until scope, source or
                // latestCallback changes.
                val modifier = e2.m0_2.a(k1.o_2.a, source, handler)
                composer.endReplaceGroup()
                return modifier
            }
            1 -> {
                val spannable = captured1 as Spannable

                val typefaceResolver = captured2 as d9.j_2
                val spanStyle = arg1 as v2.g0_2
                val spanStart = arg2 as Int
                val spanEnd = arg3 as Int
                val fontFamily = spanStyle.f
                // Missing style parts fall back to defaults: the font kind to z2.u_2.p, the weight
                // to 0 and the style to 65535.
                val fontKind = spanStyle.c ?: z2.u_2.p

                val weight = spanStyle.d?.a ?: 0
                val style = spanStyle.e?.a ?: 65535

                val loadedTypefaces = typefaceResolver.j as e3.c_2

                val providerResult = (loadedTypefaces.m as z2.m_2)
                    .b(fontFamily, fontKind, weight, style)
                val realTypeface: Typeface
                // A z2.c0_2 result already carries the typeface in i. Any other result is wrapped
                // together with the previous r value, and the wrapper becomes the new r, so each
                // call links to the holder stored before it.
                if (providerResult !is z2.c0_2) {
                    val holder = b3.m_2(providerResult, loadedTypefaces.r)
                    loadedTypefaces.r = holder
                    realTypeface = holder.k_3 as Typeface
                } else {
                    realTypeface = providerResult.i as Typeface
                }

                val span = y2.b_2(realTypeface, 1)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text that is later
                // inserted at spanStart or spanEnd.
                spannable.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            2 -> {
                val navController = captured1 as NavController
                val uiState = captured2 as MutableState<Any?>
                val actionKey = arg1 as String
                val conceptId = arg2 as String
                val conceptName = arg3 as String
                // goalId and examId fall back to 0 when the tree, or its exam, is null. A goalId
                // of 0 turns quiz and mock into no-ops.
                val progressTree: ProgressTreeResponse? = (uiState.value as ProgressTreeUiState).progressTree
                val goalId = progressTree?.goalId ?: 0
                val exam: ProgressExam? = (uiState.value as ProgressTreeUiState).progressTree?.exam
                val examId = exam?.id ?: 0
                // Example: action "other", conceptId "a b" and goalId 0 navigate to
                // tutor?concept=a%20b&goalId= with an empty goal. The loop and default branches
                // act only when ma.q_2.a1(conceptId) is false.
                when (actionKey) {
                    "quiz" -> if (goalId > 0) b.b_2.v("quiz_config/", goalId, navController, null, 6)
                    "mock" -> if (goalId > 0) b.b_2.v("mock_exam_config/", goalId, navController, null, 6)
                    "loop" -> if (!ma.q_2.a1(conceptId)) p6.f0_2.m(
                        navController,
                        v.h0_2.g(examId, "mastery_practice/", Uri.encode(conceptId), "/0/", "?conceptName=")
                            .append(Uri.encode(conceptName)).toString(),
                        null,
                        6,
                    )
                    else -> if (!ma.q_2.a1(conceptId)) p6.f0_2.m(
                        navController,
                        "tutor?concept=${Uri.encode(conceptId)}&goalId=${goalId.takeIf { it > 0 }?.toString().orEmpty()}",
                        null,
                        6,
                    )
                }
            }
            3 -> {
                val offsetProvider = captured2 as () -> Any?
                val modifierFactory = captured1 as (Any?) -> Any?
                val composer = arg2 as w0.q_2
                // Uses the same slot pattern as kind 0: target state, animatable, effect and value
                // provider are read in this fixed order inside the group.
                composer.startReplaceGroup(759876635)
                var targetSlot = composer.rememberedValue()
                val empty = w0.l_2.a
                if (targetSlot === empty) {
                    targetSlot = w0.r_2.s(offsetProvider)
                    composer.updateRememberedValue(targetSlot)
                }
                val targetState = targetSlot as w0.t2_2<Any?>
                var animatableSlot = composer.rememberedValue()
                if (animatableSlot === empty) {
                    // The animatable starts from the target's a value, read once on first
                    // composition; later values of the target are not read here.
                    val initial = (targetState.value as q1.a_2).a
                    animatableSlot = n.c_2(q1.a_2(initial), o0.h0_2.b, q1.a_2(o0.h0_2.c), 8)
                    composer.updateRememberedValue(animatableSlot)
                }
                val animatable = animatableSlot as n.c_2
                val animatableChanged = composer.changedInstance(animatable)
                var effect = composer.rememberedValue()
                if (animatableChanged || effect === empty) {
                    effect = a0.i_2(targetState, animatable, null, 9)
                    composer.updateRememberedValue(effect)
                }
                // The effect is registered with the constant key Unit. The effect object itself is
                // replaced only when the animatable instance changes.
                w0.r_2.f(effect as (Any?, Any?) -> Any?, Unit, composer)
                val animationState = animatable.c
                val stateChanged = composer.changed(animationState)
                var valueProvider = composer.rememberedValue()
                // The provider is rebuilt when animatable.c changes, and modifierFactory receives
                // this provider rather than a fixed value.
                if (stateChanged || valueProvider === empty) {
                    valueProvider = o0.g0_2(animationState, 0)
                    composer.updateRememberedValue(valueProvider)
                }
                val modifier = modifierFactory.invoke(valueProvider as () -> Any?) as k1.r_2
                composer.endReplaceGroup()
                return modifier
            }
            else -> {
                val content = captured1 as (Any?) -> Any?
                val modifier = captured2 as q.c_2
                val composer = arg2 as w0.q_2
                val changed = arg3 as Int
                // The first argument is false only when bits 0x11 of changed equal 16. For
                // example, changed 16 gives false and changed 17 gives true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    var scopeSlot = composer.rememberedValue()
                    if (scopeSlot === w0.l_2.a) {
                        scopeSlot = q.d_2()
                        composer.updateRememberedValue(scopeSlot)
                    }
                    val scope = scopeSlot as q.d_2
                    // The remembered scope is cleared before content runs, so entries from an
                    // earlier pass are not kept. content then fills the scope, and scope.a
                    // receives the modifier and composer.
                    scope.a.clear()

                    content(scope)

                    scope.a(modifier, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Reached by kinds 1 and 2 and by every kind above 3 or below 0.
        return Unit
    }
}
