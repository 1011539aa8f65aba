/*
 * Wraps thirteen one-argument actions as a bound function reference. The receiver given to the
 * superclass is cast according to kind and called with the single argument. Most branches forward
 * a string, flag or value to one method of a SessionViewModel, OnboardingWizardStore or
 * short-named receiver and return Unit. Kind 0 turns a key event into a text commit or a command
 * and returns whether it was consumed, and the last branch returns MathDisplay's display string.
 * The secondary constructor supplies the SessionViewModel method name and JVM signature for the
 * session kinds.
 */
package app.ui2

import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.session.ui.SessionViewModel
import com.beltedex.shared.store.OnboardingWizardStore
import com.beltedex.shared.util.MathDisplay

/** Bound function reference; [kind] selects which method of the receiver is invoked. */
class ReferenceInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, name, signature), (Any?) -> Any? {

    /**
     * Kind 2 names setPreConfidence and kind 3 names submitAnswer; every other kind, such as 1, is
     * described as sendText. Arity is 1 and flags are 0.
     */
    constructor(viewModel: SessionViewModel, kind: Int) : this(
        1,
        viewModel,
        SessionViewModel::class.java,
        when (kind) {
            2 -> "setPreConfidence"
            3 -> "submitAnswer"
            else -> "sendText"
        },
        when (kind) {
            2 -> "setPreConfidence(Ljava/lang/String;)V"
            3 -> "submitAnswer(Ljava/lang/String;)V"
            else -> "sendText(Ljava/lang/String;)V"
        },
        0,
        kind,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts receiver to the type its kind expects, so a receiver of the wrong type
        // fails with ClassCastException.
        when (kind) {
            0 -> { // key event handling
                val keyEvent = (p1 as c2.b_2).a
                val keyInput = receiver as d0.s1_2
                val selectionCache = keyInput.f
                val editable = keyInput.d
                var consumed = true
                val commit: b3.a_2?
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeys = keyInput.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // Dead key: keep its accent for the next key press
                        deadKeys.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        // A stored accent is used once: it is cleared, then combined with this
                        // character. When getDeadChar returns 0 the plain character is committed,
                        // so an accent followed by a letter it cannot combine with yields only
                        // that letter.
                        val pendingAccent = deadKeys.a
                        if (pendingAccent != null) {
                            deadKeys.a = null
                            val combined = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                            codePoint = if (combined != 0) combined else unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commit = if (codePoint != null) {
                        // Building the string from a code point lets characters outside the Basic
                        // Multilingual Plane become two chars.
                        b3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    commit = null
                }
                if (commit != null) {
                    // With a non-editable field the commit is dropped and the event reports false.
                    // With an editable field the commit is applied and selectionCache.a is
                    // cleared.
                    if (editable) {
                        keyInput.a(r0.a_2.y(commit))
                        selectionCache.a = null
                    } else {
                        consumed = false
                    }
                } else if (c2.c_2.c(keyEvent) == 2) {
                    val command = keyInput.j.a(keyEvent)
                    if (command != null && (!command.i || editable)) {
                        val handled = kotlin.jvm.internal.s_2()
                        // handled starts true and is handed to apply; its value after apply runs
                        // becomes the result.
                        handled.i = true
                        val apply = c9.l_2(command, keyInput, handled, 7)
                        val value = keyInput.c
                        val preparedSelection = o0.m0_2(value, keyInput.g, keyInput.a.d(), selectionCache)
                        apply.invoke(preparedSelection)
                        // The new value is sent through k only when v2.o0_2.b finds f and value.b
                        // unequal or g differs from value.a, so an unchanged selection and text
                        // send no update.
                        if (!v2.o0_2.b(preparedSelection.f, value.b) || preparedSelection.g != value.a) {
                            keyInput.k.invoke(androidx.compose.ui.text.input.TextFieldValue.a(value, preparedSelection.g, preparedSelection.f, 4))
                        }
                        // h may be null. When it is present, its e flag is set after every
                        // executed command, whether or not the value changed.
                        keyInput.h?.e = true
                        consumed = handled.i
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                // true only when a commit reached an editable field or an executed command left
                // handled true.
                return consumed
            }
            1 -> { // sendText
                val text = p1 as String

                (receiver as SessionViewModel).session.utterance(text)
                return Unit
            }
            2 -> { // setPreConfidence
                val text = p1 as String

                (receiver as SessionViewModel).preConfidence.j(null, text)
                return Unit
            }
            3 -> { // submitAnswer
                val text = p1 as String

                (receiver as SessionViewModel).session.submitAnswer(text)
                return Unit
            }
            4 -> {
                val offset = (p1 as q1.a_2).a
                val node = receiver as j0.g_2
                // When k2.l_2.h finds no provider nothing happens. Otherwise a coroutine is
                // launched on the node's scope with the offset, the provider and the j0.f_2
                // callback.
                val provider = k2.l_2.h(node, k0.f_2.a) as k0.e_2?
                if (provider != null) {
                    val onMove = j0.f_2(node, offset)
                    pa.a0_2.s(node.coroutineScope, null, c8.e0_2(node, offset, provider, onMove, null), 3)
                }
                return Unit
            }
            5 -> {
                // callback may be null and is passed on to b.a unchanged.
                val callback = p1 as ((Any?) -> Any?)?

                (receiver as f0.a_2).b.a(callback)
                return Unit
            }
            6 -> {
                val name = p1 as String

                (receiver as OnboardingWizardStore).setName(name)
                return Unit
            }
            7 -> {
                val grade = p1 as g9.d_2

                (receiver as OnboardingWizardStore).setGrade(grade)
                return Unit
            }
            8 -> {
                val preparing = p1 as Boolean

                (receiver as OnboardingWizardStore).setPreparingForExam(preparing)
                return Unit
            }
            9 -> {
                val examDate = p1 as String

                (receiver as OnboardingWizardStore).setExamDate(examDate)
                return Unit
            }
            10 -> { // focus change
                val focused = p1 as Boolean
                val node = receiver as p.g_2
                val interactions = node.x
                // Gaining focus only calls I0. Losing focus releases the interactions when k_3 is
                // non-null, then always empties the map, drops z and calls J0.
                if (focused) {
                    node.I0()
                } else {
                    if (node.k_3 != null) {
                        // Walk every occupied slot of the map and release its interaction
                        val values = interactions.c
                        val metadata = interactions.a
                        // metadata holds one long per group of eight one-byte slot markers; a byte
                        // below 128 marks a slot whose value is visited.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                    // For every group before lastIndex this gives 8. For group ==
                                    // lastIndex, (0).inv() is -1, ushr 31 gives 1 and count is 7,
                                    // after which the loop stops.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        if ((0xffL and slots) < 128L) {
                                            // The slot index is group*8 + slot; for example, group
                                            // 2 slot 3 reads values[19]. Each occupied slot
                                            // launches p.e_2 with tag 0.
                                            val interaction = values[(group shl 3) + slot] as t.n_2
                                            pa.a0_2.s(node.coroutineScope, null, p.e_2(node, interaction, null, 0), 3)
                                        }
                                        slots = slots shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        val pending = node.z
                        if (pending != null) {
                            // The pending interaction z is launched with tag 1 instead of 0.
                            pa.a0_2.s(node.coroutineScope, null, p.e_2(node, pending, null, 1), 3)
                        }
                    }
                    // Clearing happens after the launches have captured each interaction, so every
                    // coroutine still holds its object.
                    interactions.a()
                    node.z = null
                    node.J0()
                }
                return Unit
            }
            11 -> {
                // cause may be null and is passed on as is.
                val cause = p1 as Throwable?

                (receiver as pa.f1_2).k(cause)
                return Unit
            }
            else -> { // toDisplay
                val text = p1 as String

                // Only this branch and kind 0 return something other than Unit.
                return (receiver as MathDisplay).toDisplay(text)
            }
        }
    }
}
