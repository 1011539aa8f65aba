/*
 * A single no-argument callback class whose kind selects one of twelve deferred actions. Each
 * action casts its four captured values (state, primary, secondary, tertiary) to the types that
 * branch expects. The actions include a camera launch behind a permission check, submissions that
 * set state flags before calling back, an animation retarget, bottom-sheet dismissal, and
 * coroutine launches for sharing and challenge work. The secondary constructors reorder their
 * arguments into the primary slot order. A value placed in the wrong slot surfaces only as a
 * failing cast when invoke runs.
 */
package app.tutor.ui2

import android.content.Context
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.repository.PracticeAnswerResult
import com.beltedex.shared.repository.PracticeOption
import com.beltedex.shared.store.AskQuestionStore
import com.beltedex.shared.store.CalsaLiaStore
import data.AppRepository
import app.calsalia.ui.ShareChallengeTask
import app.challenge.ChallengeTaskCoroutine
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

class DeferredActionLambda(
    private val state: Any?,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val context = state as Context
                val cameraLauncher = primary as c.l_2
                val permissionLauncher = secondary as c.l_2
                val uriState = tertiary as w0.x0_2<Any?>
                // When q0.d_2.h returns 0 for the camera permission, a photo uri is created and
                // launched. Otherwise only the permission launcher runs, with the camera
                // permission string.
                if (q0.d_2.h(context, "android.permission.CAMERA") == 0) {
                    val uri = PhotoUris.createPhotoUri(context)
                    // The uri is stored even when it is null, which replaces any earlier value;
                    // the camera launcher runs only for a non-null uri.
                    uriState.value = uri
                    if (uri != null) {
                        cameraLauncher.J0(uri)
                    }
                } else {
                    permissionLauncher.J0("android.permission.CAMERA")
                }
            }
            1 -> {
                val onSubmit = state as (String) -> Unit
                val a = tertiary as w0.x0_2<Any?>
                val b = primary as w0.x0_2<Any?>
                val c = secondary as w0.x0_2<Any?>
                // All three flags are written before onSubmit is called with an empty string.
                a.value = true
                b.value = true
                c.value = false
                onSubmit("")
            }
            2 -> {
                val selectedLabel = tertiary as w0.x0_2<Any?>
                val question = state as MCQQuestion
                val onSelect = primary as (String) -> Unit
                val submitted = secondary as w0.x0_2<Any?>
                // Nothing happens until a label is selected. The submitted text is the textMd of
                // the option with that label, or the label itself when no option matches; for
                // example, label B with no option B submits "B".
                val label = selectedLabel.value as String?
                if (label != null) {
                    submitted.value = true
                    val chosen = question.options.firstOrNull { it.label == label }
                    val body = chosen?.textMd ?: label
                    onSelect(body)
                }
            }
            3 -> {
                val clipboardText = state as String
                val nav = primary as NavController
                val importingState = tertiary as MutableState<Any?>
                val errorState = secondary as MutableState<Any?>
                // The importing flag is cleared on both paths. Non-blank clipboardText is stored
                // in errorState, while blank text pops the back stack instead.
                importingState.value = false
                if (clipboardText.isNotBlank()) {
                    errorState.value = clipboardText
                } else {
                    nav.popBackStack()
                }
            }
            4 -> {
                val option = state as PracticeOption
                val resultState = tertiary as w0.x0_2<Any?>
                val submittingState = primary as w0.x0_2<Any?>
                val selectedState = secondary as w0.x0_2<Any?>
                // A selection is accepted only while no result exists and submittingState is
                // false.
                if (resultState.value as PracticeAnswerResult? == null && !(submittingState.value as Boolean)) {
                    selectedState.value = option.label
                }
            }
            5 -> {
                val initialValue = state as Float
                val animation = primary as n.d0_2
                val targetValue = secondary as Float
                val converter = tertiary as n.c0_2
                // Restart only when the initial or target value changed.
                if (initialValue != animation.i || targetValue != animation.j) {
                    // Storing the new endpoints here means a repeat call with the same values,
                    // such as 0f to 1f twice, skips the rebuild on the second call.
                    animation.i = initialValue
                    animation.j = targetValue
                    animation.l = n.j1_2(converter, n.d_2.j, initialValue, targetValue, null)
                    animation.p.b.setValue(true)
                    animation.m = false
                    animation.n_3 = true
                }
            }
            6 -> {
                // The four-argument constructor maps context, scope, store and win into state,
                // primary, secondary and tertiary, so these casts line up with it.
                val scope = primary as pa.y_2
                val store = secondary as CalsaLiaStore?
                val context = state as Context?
                val win = tertiary as CalsaLiaStore.FlipState.Win?
                pa.a0_2.s(scope, null, ShareChallengeTask(store, context, win, null), 3)
            }
            7 -> {
                // The three values, any of which may be null, are copied into sheetState's e, f
                // and c fields in that order.
                val sheetState = state as t0.d8_2
                val first = primary as n.b1_2?
                val second = secondary as n.b1_2?
                val third = tertiary as n.b1_2?
                sheetState.e = first
                sheetState.f = second
                sheetState.c = third
            }
            8 -> {
                val sheetState = state as t0.d8_2
                val scope = primary as pa.y_2
                val animatable = secondary as n.c_2?
                val onDismissRequest = tertiary as () -> Unit
                // Collapse to the partially expanded state when there is one; otherwise hide and dismiss.
                if ((sheetState.d.g.getValue() as androidx.compose.material3.SheetValue?) == androidx.compose.material3.SheetValue.Expanded) {
                    val anchors = sheetState.d.d()
                    val partiallyExpanded = androidx.compose.material3.SheetValue.PartiallyExpanded
                    // Both coroutines are launched on scope without waiting for each other. The
                    // return keeps the hide-and-dismiss launch below from also running.
                    if (anchors.a.containsKey(partiallyExpanded)) {
                        pa.a0_2.s(scope, null, c8.d0_2(animatable, null, 1), 3)
                        pa.a0_2.s(scope, null, t0.g5_2(sheetState, null, 0), 3)
                        return
                    }
                }
                // onDismissRequest is not called directly; it is wrapped in o0.a1_2 and handed to
                // the launched job through G.
                pa.a0_2.s(scope, null, t0.g5_2(sheetState, null, 1), 3).G(o0.a1_2(onDismissRequest, 3))
            }
            9 -> {
                val bytesState = tertiary as w0.x0_2<Any?>
                val store = state as AskQuestionStore
                val nameState = primary as w0.x0_2<Any?>
                val mimeState = secondary as w0.x0_2<Any?>
                // The store starts only when bytes are present; the name and mime values may be
                // null.
                val bytes = bytesState.value as ByteArray?
                if (bytes != null) {
                    store.start(bytes, nameState.value as String?, mimeState.value as String?)
                }
            }
            10 -> {
                val controller = state as p1.l_2
                val onSubmit = primary as (String, String?) -> Unit
                val query = tertiary as w0.x0_2<Any?>
                val answer = secondary as w0.x0_2<Any?>
                // The controller call comes before onSubmit. The query is trimmed, so "  hi " is
                // submitted as "hi", and the answer is passed as it is, possibly null.
                p1.l_2.a(controller)
                onSubmit((query.value as String).trim(), answer.value as String?)
            }
            else -> {
                // Every kind not matched above, including any negative value, launches the
                // challenge coroutine.
                val challengeScope = state as pa.y_2
                val challengeRepo = primary as AppRepository?
                val challengeGroup = secondary as String?
                val challengeAsset = tertiary as w0.x0_2<Any?>?
                pa.a0_2.s(
                    challengeScope, null,
                    ChallengeTaskCoroutine(challengeRepo, challengeGroup, challengeAsset, null, 6), 3,
                )
            }
        }
    }

    /**
     * The tertiary argument is taken before the secondary one and the two are swapped into place.
     * So (s, p, t, sec, k) becomes state s, primary p, secondary sec and tertiary t.
     */
    constructor(
        state: Any?,
        primary: Any?,
        tertiary: w0.x0_2<Any?>?,
        secondary: w0.x0_2<Any?>?,
        kind: Int,
    ) : this(state, primary, secondary as Any?, tertiary, kind)

    /**
     * The argument order here is state, tertiary, primary, secondary. Which overload a call site
     * reaches depends on its static argument types, so both types and order decide the slot each
     * value lands in.
     */
    constructor(
        state: Any?,
        tertiary: w0.x0_2<Any?>?,
        primary: w0.x0_2<Any?>?,
        secondary: w0.x0_2<Any?>?,
        kind: Int,
    ) : this(state, primary, secondary as Any?, tertiary, kind)

    constructor(
        scope: pa.y_2?,
        store: CalsaLiaStore?,
        context: Context?,
        win: CalsaLiaStore.FlipState.Win?,
    ) : this(context, scope, store, win, 6)

    /**
     * Here tertiary comes first, ahead of state, primary and secondary, and is moved into the last
     * slot.
     */
    constructor(
        tertiary: w0.x0_2<Any?>?,
        state: Any?,
        primary: Any?,
        secondary: w0.x0_2<Any?>?,
        kind: Int,
    ) : this(state, primary, secondary as Any?, tertiary, kind)
}
