/*
 * Runs one of many small UI actions picked by taskId, each reading the three untyped constructor
 * arguments through unchecked casts to the types that branch expects. A caller must pair every id
 * with arguments of the exact types and order its branch casts to; a mismatch only shows up as
 * ClassCastException when invoke runs, never at construction. Most branches call back into a
 * lambda, write to a MutableState, or hand a task object to pa.a0_2.s together with a
 * CoroutineScope. Several branches share patterns: a toggle that sends null when the same item is
 * chosen again, and a callback followed by clearing a selection state.
 */
package app.tasks

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.concept.ui.SuspendTask
import app.chart.overlay.CoroutineActionLambda
import app.chapter.Chapter
import app.model.Rect2
import app.progress.NextStepItem
import app.service.ServiceHolder
import app.session.SessionManager
import app.tutor.ui.AppEvent
import app.tutor.ui.Haptics
import app.ui.compose.SessionCoroutine
import com.beltedex.shared.model.GapItem
import com.beltedex.shared.model.PrivacySettings
import com.beltedex.shared.model.SubjectInfo
import com.beltedex.shared.model.TutorAction
import com.beltedex.shared.repository.PracticeSession
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.OnboardingWizardState
import com.beltedex.shared.store.OnboardingWizardStore
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.TutorChatStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Instances carry no mutable state of their own, so one object can be invoked repeatedly, and each
 * call recasts the arguments. Any taskId not listed in invoke, including negative values and
 * values above 28, runs the else branch.
 */
class ActionTask(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val taskId: Int
) : () -> Any? {

/**
 * Always builds a task with id 24 from the first three arguments; extra is accepted but not
 * stored, so invoking such an instance reaches branch 24.
 */
constructor(
    owner: Composer,
    reference: Any?,
    pending: Any?,
    extra: Any?
) : this(owner, reference, pending, 24) {  }

    /**
     * Returns the chosen branch's value: Unit for most ids, true for 16, the call result for 28,
     * 15, 0 and the else branch, and possibly null for 0.
     */
    override operator fun invoke(): Any? {
        return when (taskId) {


        // Reads derived.value once and hands that same snapshot to both b2.a_2 and x.g_2, so the
        // range and the final call agree on one value.
        28 -> {
            val derived = firstArg as w0.e0_2<Any?>
            val owner = secondArg as x.r_2
            val config = thirdArg as x.b_2
            val value = derived.value as x.f_2
            val range = b2.a_2(owner.e.f.value as ja.d_2, value)
            x.g_2(owner, value, config, range)
        }
        // Feedback plays before the write; the positional copy(newValue) replaces the first
        // constructor property of PrivacySettings, and assigning a new object is what makes
        // MutableState register the change.
        27 -> {
            val haptics = firstArg as Haptics
            val newValue = secondArg as String
            val settings = thirdArg as MutableState<PrivacySettings>
            haptics.playFeedback(AppEvent.Toggle)
            settings.value = settings.value.copy(newValue)
            Unit
        }
        // p1.l_2.a(target) runs even when onSubmit is null; the callback gets trimmed text, so "
        // hi " arrives as "hi", and the text state itself is left as it was.
        26 -> {
            val target = firstArg as p1.l_2
            val onSubmit = secondArg as ((String) -> Unit)?
            val text = thirdArg as MutableState<String>
            p1.l_2.a(target)
            if (onSubmit != null) {
                onSubmit.invoke(text.value.trim())
            }
            Unit
        }
        // The action runs only when both strings hold a non-whitespace character; "a" with " "
        // does nothing.
        25 -> {
            val first = firstArg as String
            val second = secondArg as String
            val action = thirdArg as () -> Unit
            if (!first.isBlank() && !second.isBlank()) {
                action.invoke()
            }
            Unit
        }
        24 -> {
            // The composer's private state that this branch saved and restored is not public API;
            // with everything restored, what it does is end in a NullPointerException.
            throw NullPointerException()
        }
        // Toggle: if the selected value is "A", choosing chapter "A" sends null and choosing "B"
        // sends "B".
        23 -> {
            val onSelect = firstArg as (String?) -> Unit
            val chapter = secondArg as Chapter
            val selected = thirdArg as String?
            onSelect.invoke(if (chapter.title != selected) chapter.title else null)
            Unit
        }
        // The event is recorded before selectPage, so "from" still names the old key; selectPage
        // runs even when the same page is chosen again, but then no event is logged.
        22 -> {
            val page = firstArg as NotebookStore.NotebookPage
            val previousPage = secondArg as NotebookStore.NotebookPage
            val store = thirdArg as SessionStore
            if (page.key != previousPage.key) {
                val pairs = arrayOf("from" to previousPage.key, "to" to page.key)
                store.recordUiEvent("tab_switch", s9.z_2.b0(pairs))
            }
            store.notebook.selectPage(page.key)
            Unit
        }
        // When overlayState.b() is false nothing happens; when true, visible is set to false right
        // after the task is handed off, without waiting for it to finish.
        21 -> {
            val overlayState = firstArg as t0.va
            val scope = secondArg as CoroutineScope
            val visible = thirdArg as MutableState<Boolean>
            if (overlayState.b()) {
                pa.a0_2.s(scope, null, SessionCoroutine(overlayState, null, 4), 3)
                visible.value = false
            }
            Unit
        }
        // The key is the prefix plus the id, so "abc" removes "voice-v2:session:abc";
        // onCleared(true) is still called when the id is blank or no preferences exist.
        20 -> {
            val context = firstArg as Context
            val conceptId = secondArg as String
            val onCleared = thirdArg as (Boolean) -> Unit
            if (!conceptId.isBlank()) {
                var preferences: SharedPreferences? = SessionManager.getPreferences(context)
                if (preferences != null) {
                    preferences.edit().remove("voice-v2:session:".plus(conceptId)).apply()
                }
            }
            onCleared.invoke(true)
            Unit
        }
        // A whitespace-only input is left untouched; otherwise the trimmed message goes to the
        // task and the field is emptied at once, not after the store finishes.
        19 -> {
            val scope = firstArg as CoroutineScope
            val input = secondArg as MutableState<String>
            val store = thirdArg as TutorChatStore
            val message = input.value.trim()
            if (!message.isBlank()) {
                pa.a0_2.s(scope, null, CoroutineActionLambda(store, message, null, 8), 3)
                input.value = ""
            }
            Unit
        }
        // Same toggle as branch 23, comparing against info.name.
        18 -> {
            val onSelect = firstArg as (String?) -> Unit
            val selected = secondArg as String?
            val info = thirdArg as SubjectInfo
            onSelect.invoke(if (selected != info.name) info.name else null)
            Unit
        }
        // Same toggle, using the candidate string directly.
        17 -> {
            val onSelect = firstArg as (String?) -> Unit
            val selected = secondArg as String?
            val candidate = thirdArg as String
            onSelect.invoke(if (selected != candidate) candidate else null)
            Unit
        }
        // Returns true whether or not the task was started; the task is only handed off when the
        // check on SheetValue.Expanded yields true.
        16 -> {
            val sheetState = firstArg as t0.d8_2
            val scope = secondArg as CoroutineScope
            val targetState = thirdArg as t0.d8_2
            if (sheetState.d.d.invoke(androidx.compose.material3.SheetValue.Expanded) as Boolean) {
                pa.a0_2.s(scope, null, t0.g5_2(targetState, null, 6), 3)
            }
            true
        }
        // Passes the arguments through with two nulls and 0 filling the other parameters.
        15 -> {
            val range = firstArg as ja.d_2
            val selectable = secondArg as t0.z1_2
            val locale = thirdArg as Locale
            t0.g3_2(null, null, range, 0, selectable, locale)
        }
        14 -> {
            val viewport = firstArg as r.g0_2
            val result = secondArg as r.x3_2
            val layout = thirdArg as r.b0_2
            val requests = viewport.m
            // Resumes pending requests from the end for as long as their bounds are already visible.
            while (true) {
                val elements = requests.a
                // The loop ends once no elements remain or the last one fails the visibility
                // check.
                if (elements.k == 0) {
                    break
                }
                if (elements.k == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                // Only the last element is examined; bounds of null count as visible, so that
                // element is resumed with Unit and removed.
                val bounds = (elements.i[elements.k - 1] as r.e0_2).a.invoke() as androidx.compose.ui.geometry.Rect?
                val visible = if (bounds == null) true else r.g0_2.z0(viewport, bounds, 0L, 0L, 3)
                if (!visible) {
                    break
                }
                val remaining = requests.a
                (remaining.k(remaining.k - 1) as r.e0_2).b.resumeWith(Unit)
            }
            // viewport.n is reset to false only when viewport.l yields non-null bounds that pass
            // the same check as the loop.
            if (viewport.n) {
                val boundsItem = viewport.l.invoke() as androidx.compose.ui.geometry.Rect?
                if (boundsItem != null && r.g0_2.z0(viewport, boundsItem, 0L, 0L, 3)) {
                    viewport.n = false
                }
            }
            // result.e is recomputed on every call, after the loop has finished.
            result.e = r.g0_2.y0(viewport, layout, 0L)
            Unit
        }
        // A null label becomes "", so the callback never gets null as its second argument; item.id
        // is passed unchanged.
        13 -> {
            val onOpen = firstArg as (String?, String?, Int?) -> Unit
            val key = secondArg as String?
            val item = thirdArg as NextStepItem
            val label = item.label
            onOpen.invoke(key, label ?: "", item.id)
            Unit
        }
        // The callback runs before the selection is cleared; this branch passes only conceptId,
        // while branch 11 also passes conceptName.
        12 -> {
            val onSelect = firstArg as (String?) -> Unit
            val item = secondArg as GapItem
            val selection = thirdArg as MutableState<GapItem?>
            onSelect.invoke(item.conceptId)
            selection.value = null
            Unit
        }
        11 -> {
            val onOpen = firstArg as (String?, String?) -> Unit
            val item = secondArg as GapItem
            val selection = thirdArg as MutableState<GapItem?>
            onOpen.invoke(item.conceptId, item.conceptName)
            selection.value = null
            Unit
        }
        // The action is delivered first and the pending state cleared afterwards, in the same
        // order as branches 11 and 12.
        10 -> {
            val onAction = firstArg as (TutorAction?) -> Unit
            val action = secondArg as TutorAction
            val pendingAction = thirdArg as MutableState<TutorAction?>
            onAction.invoke(action)
            pendingAction.value = null
            Unit
        }
        // An existing session only raises the confirmation flag; onStart runs only when no session
        // is stored.
        9 -> {
            val onStart = firstArg as () -> Unit
            val session = secondArg as MutableState<PracticeSession?>
            val confirm = thirdArg as MutableState<Boolean>
            if (session.value != null) {
                confirm.value = true
            } else {
                onStart.invoke()
            }
            Unit
        }
        // Steps 0 and 1 advance with next(); step 2 or higher hands a task to the scope instead,
        // so step 1 calls next() and step 2 starts the task.
        8 -> {
            val store = firstArg as OnboardingWizardStore
            val scope = secondArg as CoroutineScope
            if ((thirdArg as MutableState<OnboardingWizardState>).value.step < 2) {
                store.next()
            } else {
                pa.a0_2.s(scope, null, SuspendTask(store, null, 6), 3)
            }
            Unit
        }
        // The picker is hidden even when nothing was picked. The UTC zone keeps a millisecond
        // value on its own day whatever the device zone is: 0 and 86_399_999 give the same string,
        // while a zone west of UTC would show the day before for 0.
        7 -> {
            val pickerState = firstArg as t0.g3_2
            val onPicked = secondArg as (String) -> Unit
            val showPicker = thirdArg as MutableState<Boolean>
            val number = pickerState.b()
            if (number != null) {
                val longValue = number.toLong()
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                onPicked.invoke(simpleDateFormat.format(Date(longValue)))
            }
            showPicker.value = false
            Unit
        }
        // service may be null and is passed to the task as it is.
        6 -> {
            val scope = firstArg as CoroutineScope
            val service = secondArg as ServiceHolder?
            val flag = thirdArg as MutableState<Boolean>
            pa.a0_2.s(scope, null, CallbackFactory(service, flag, null, 9), 3)
            Unit
        }
        // task.a() runs before the counter update, whether or not the tag matches.
        5 -> {
            val task = firstArg as e1.b_2
            val owner = secondArg as e1.c_2
            val expected = thirdArg as Ref.IntRef
            task.a()
            val counter = owner.k
            val tag = expected.element
            var current: Int
            // Decrements the counter only while its 4-bit tag at bit 27 matches.
            do {
                // compareAndSet retries if another thread changed the value between get and set.
                // For tag 3 and current 0x18000005 the tag bits are 3, so 0x18000004 is written;
                // on a mismatch the same value is written back, which still ends the loop.
                current = counter.get()
            } while (!counter.compareAndSet(current, if (((current ushr 27) and 15) == tag) current - 1 else current))
            Unit
        }
        // Passes the two snapshot values in the order previous, current.
        4 -> {
            val onChange = firstArg as (Set<*>, Set<*>) -> Unit
            val previous = secondArg as MutableState<Set<*>>
            val current = thirdArg as MutableState<Set<*>>
            onChange.invoke(previous.value, current.value)
            Unit
        }
        // pressed turns true synchronously, before the task that receives the same state is handed
        // to the scope.
        3 -> {
            val scope = firstArg as CoroutineScope
            val pressed = secondArg as MutableState<Boolean>
            val haptics = thirdArg as Haptics
            pressed.value = true
            pa.a0_2.s(scope, null, CallbackFactory(haptics, pressed, null, 3), 3)
            Unit
        }
        // The third callback argument is always the empty string.
        2 -> {
            val haptics = firstArg as Haptics
            val onOpen = secondArg as (String?, String?, String) -> Unit
            val target = thirdArg as Rect2
            haptics.playFeedback(AppEvent.PrimaryPress)
            onOpen.invoke(target.id, target.title, "")
            Unit
        }
        // The selection must actually be a w0.d1_2; its intValue is what the callback receives.
        1 -> {
            val haptics = firstArg as Haptics
            val onSelect = secondArg as (Any?) -> Unit
            val selection = thirdArg as w0.w0_2
            haptics.playFeedback(AppEvent.PrimaryPress)
            onSelect.invoke((selection as w0.d1_2).intValue)
            Unit
        }
        // Returns null when y0 finds no bounds; otherwise it returns the result of bounds.i.
        0 -> {
            val responder = firstArg as a0.l_2
            val bounds = a0.l_2.y0(responder, secondArg as k2.g1_2, thirdArg as e2.d_2)
            if (bounds != null) {
                val node = responder.i
                if (i3.l_2.a(node.o, 0L)) {
                    u.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                val offset = node.B0(bounds, node.o, 0L)
                // Flips the sign bit of both packed 32-bit halves.
                val mask = -9223372034707292160L
                // The mask is 0x8000000080000000, so an offset of 0x3F80000040000000 becomes
                // 0xBF800000C0000000.
                bounds.i(offset xor mask)
            } else {
                null
            }
        }
        else -> {
            // When anchor is non-null, writer.a first receives c(anchor) minus writer.t.
            val anchor = firstArg as w0.a_2?
            val writer = secondArg as w0.i2_2
            val source = thirdArg as x0.k0_2
            if (anchor != null) {
                writer.a(writer.c(anchor) - writer.t)
            }
            val items = f2.f_2.G(writer, null, writer.t, null)
            val item = s9.m_2.m0(items) as j1.c_2?
            val position = if (item != null) item.b else null
            var leading = source.r(position)
            // Only when a position exists and leading is non-empty, the element from d0 is rebuilt
            // as a j1.c_2 keeping its a value but taking position, and o0 combines it with the
            // list from b0.
            if (position != null && !leading.isEmpty()) {
                val edge = s9.m_2.d0(leading) as j1.c_2
                val rest = s9.m_2.b0(leading)
                val start = edge.a
                leading = s9.m_2.o0(rest, r0.a_2.y(j1.c_2(start, null, position)))
            }
            // leading is placed before items in the list the result is built from.
            j1.a_2(s9.m_2.o0(leading, items))
        }
        }
    }
}
