/*
 * Renders one item of a lazily built list per call. It covers notifications, scope subjects,
 * progress-tree subjects or tutor voices, depending on which of four constructors set kind. The
 * six fields are untyped and change meaning per kind, and invoke casts them back in the same order
 * the matching constructor stored them. Each branch merges the caller's change flags with its own
 * scope and index checks and either skips to the group end or emits. When it emits, it reads the
 * item at index, builds or reuses click handlers from the composer's remembered slots, and passes
 * everything to an item composable.
 */
package app.home

import android.speech.tts.TextToSpeech
import app.assessment.ui.AssessmentScreens
import app.compose.ComposerSupport
import app.doubts.ui.ClickAction
import app.plan.ui.TopicToggleHandler

import app.progress2.ProgressScreensKt
import app.repo.AppRepository
import app.results.VoicePreviewAction
import app.tutor.ui.FeedbackHandler
import app.tutor.ui2.StateSetterLambda
import app.diagnostic.ui.SetValueAction
import app.practice.ui.AssignmentUiHelpers
import app.ui.compose2.ScreenComposables
import com.beltedex.shared.model.AppNotification
import com.beltedex.shared.model.ProgressSubject
import com.beltedex.shared.model.ProgressTreeResponse
import com.beltedex.shared.model.TutorVoice
import com.beltedex.shared.repository.ScopeSubject
import pa.y_2
import w0.l_2
import w0.m_2
import w0.q_2
import w0.t2_2
import w0.x0_2
import x.b_2

/**
 * Index must lie inside items, or in kind 2 inside subjects. Otherwise the list lookup throws
 * before anything is emitted.
 */
class SubjectListLambda : Function4<Any?, Int, m_2, Int, Unit> {
    @JvmField val kind: Int
    @JvmField val items: Any
    @JvmField val state: x0_2<Any?>
    /**
     * This holds the coroutine scope for kind 0, a state holder for kind 1, a three-argument
     * function for kind 2 and the FeedbackHandler for kind 3.
     */
    @JvmField val onAction: Any
    /**
     * This holds the repository for kind 0, a state holder for kinds 1 and 2, and the TextToSpeech
     * for kind 3.
     */
    @JvmField val secondState: Any
    /**
     * This holds the callback for kind 0, a state holder for kinds 1 and 2, and the selected-voice
     * state for kind 3.
     */
    @JvmField val thirdState: Any

    /**
     * Kind 0 keeps the scope in onAction and the callback in thirdState, which is the layout
     * invoke expects.
     */
    constructor(items: List<AppNotification>, scope: y_2, repository: AppRepository, callback: Function1<*, *>, state: x0_2<Any?>) {
        this.kind = 0
        this.items = items
        this.onAction = scope
        this.secondState = repository
        this.thirdState = callback
        this.state = state
    }

    constructor(items: List<ScopeSubject>, state: x0_2<Any?>, onAction: x0_2<Any?>, secondState: x0_2<Any?>, thirdState: x0_2<Any?>) {
        this.kind = 1
        this.items = items
        this.state = state
        this.onAction = onAction
        this.secondState = secondState
        this.thirdState = thirdState
    }

    constructor(items: ProgressTreeResponse, onAction: Function3<*, *, *, *>, state: x0_2<Any?>, secondState: x0_2<Any?>, thirdState: x0_2<Any?>) {
        this.kind = 2
        this.items = items
        this.onAction = onAction
        this.state = state
        this.secondState = secondState
        this.thirdState = thirdState
    }

    /**
     * For kind 3, state holds the current voice id and the selected argument goes into thirdState.
     */
    constructor(items: List<TutorVoice>, handler: FeedbackHandler, tts: TextToSpeech, state: x0_2<Any?>, selected: x0_2<Any?>) {
        this.kind = 3
        this.items = items
        this.onAction = handler
        this.secondState = tts
        this.state = state
        this.thirdState = selected
    }

    override fun invoke(scope: Any?, index: Int, composer: m_2, changed: Int) {
        when (this.kind) {
            0 -> {
                val repository = this.secondState as AppRepository
                // Merge the caller's change flags with the scope and index change checks
                var dirty: Int
                // The scope bits are merged only when the caller left bits 0x06 unset. In that
                // case the result ORs in 4 if the composer reports the scope changed, or 2 if it
                // does not.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as q_2).changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // In the same way, the index adds 32 when changed and 16 when not, unless the
                // caller already set bits 0x30.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as q_2).changed(index)) 32 else 16)
                }
                // Emitting is suppressed only when the masked flags equal 146. For example,
                // changed 0 with scope and index unchanged gives dirty 18, and 18 and 0x93 is 18,
                // so it emits. Changed 0x80 gives 0x80 or 2 or 16, which is 146, so it may skip.
                val shouldCompose = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val impl = composer as q_2
                if (impl.shouldExecute(shouldCompose, forceFlag)) {
                    val notification = (this.items as List<*>)[index] as AppNotification
                    impl.startReplaceGroup(1206808833)
                    impl.startReplaceGroup(1008763813)
                    // The non-short-circuit or runs every check, even after one has returned true.
                    // A new handler is needed if the notification, scope, repository or callback
                    // changed.
                    val invalid = impl.changedInstance(notification) or impl.changedInstance(this.onAction as y_2) or impl.changedInstance(repository) or
                        impl.f(this.thirdState as Function1<*, *>)
                    var onClick = impl.rememberedValue()
                    // The stored handler is rebuilt when an input changed or the slot still holds
                    // l_2.a. It is then written back, so later passes with equal inputs reuse the
                    // same instance.
                    if (invalid || onClick === l_2.a) {
                        onClick = NotificationClickAction(
                            notification,
                            this.onAction as y_2,
                            this.thirdState as Function1<*, *>,
                            repository,
                            this.state,
                        )
                        impl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    // This closes the group opened at 1008763813. The outer group from 1206808833
                    // is closed after the item is emitted, so the two calls must stay paired in
                    // this order.
                    impl.endReplaceGroup()
                    ScreenComposables.notificationItem(notification, clickAction, impl, 0)
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                // These locals are renamed against the fields: fourthState is the field
                // thirdState, thirdState is secondState, and secondState is onAction.
                val fourthState = this.thirdState as x0_2<Any?>
                val thirdState = this.secondState as x0_2<Any?>
                val secondState: t2_2<Any?> = this.onAction as x0_2<Any?>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as q_2).changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as q_2).changed(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val impl = composer as q_2
                if (impl.shouldExecute(shouldCompose, forceFlag)) {
                    val subject = (this.items as List<*>)[index] as ScopeSubject
                    impl.startReplaceGroup(1551828794)
                    val firstState = this.state
                    // Both state holders must contain Sets, or the casts throw. Membership is
                    // tested by subject.id.
                    val contains = (firstState.getValue() as Set<*>).contains(subject.id)
                    val contains2 = (secondState.value as Set<*>).contains(subject.id)
                    val selectedFromOthers = thirdState.value as Set<*>
                    impl.startReplaceGroup(-227026524)
                    val subjectChanged = impl.changedInstance(subject)
                    var toggle = impl.rememberedValue()
                    val empty = l_2.a
                    // The toggle handler is keyed only on the subject, so a change in the captured
                    // state holders alone does not rebuild it.
                    if (subjectChanged || toggle === empty) {
                        toggle = TopicToggleHandler(subject, firstState, fourthState, 1)
                        impl.updateRememberedValue(toggle)
                    }
                    val onToggle = toggle as Function1<*, *>
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(-227016760)
                    val subjectChanged2 = impl.changedInstance(subject)
                    var select = impl.rememberedValue()
                    if (subjectChanged2 || select === empty) {
                        select = SetValueAction(2, subject, secondState)
                        impl.updateRememberedValue(select)
                    }
                    val onSelect = select as Function0<*>
                    // This settings handler has no change key. It is built once, when the slot
                    // holds l_2.a, and reused on every later pass.
                    var content = ComposerSupport.nextRememberedValue(impl, false, -227006837)
                    if (content === empty) {
                        content = SettingsContent(thirdState, fourthState, 0)
                        impl.updateRememberedValue(content)
                    }
                    val onChange = content as Function2<*, *, *>
                    impl.endReplaceGroup()
                    AssessmentScreens.scopeSubjectItem(
                        subject,
                        contains,
                        contains2,
                        selectedFromOthers,
                        onToggle,
                        onSelect,
                        onChange,
                        impl,
                        1572864,
                    )
                    // This closes the group opened at 1551828794. The inner groups were closed at
                    // 261 and 276.
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val thirdState = this.thirdState as x0_2<Any?>
                val secondState = this.secondState as x0_2<Any?>
                // Unlike the other kinds, this branch checks only the index bits, not the scope,
                // and opens no outer group. It skips when bits 0x80 and 0x10 are set and bit 0x01
                // is clear. For example, 0x80 with an unchanged index gives 144 and may skip.
                if ((((if ((changed and 0x30) == 0) changed or (if ((composer as q_2).changed(index)) 32 else 16) else changed) and 0x91)
                        == 144) && (composer as q_2).skipping
                ) {
                    (composer as q_2).skipToGroupEnd()
                } else {
                    val subject: ProgressSubject = (this.items as ProgressTreeResponse).subjects[index]
                    // A subject without an id falls back to its name. The same key is used for the
                    // expanded-set lookup and as the toggle handler's change key.
                    val key = subject.id ?: subject.name
                    val expandedState = this.state
                    val contains = (expandedState.getValue() as Set<*>).contains(key)
                    val secondValue = secondState.value as Set<*>
                    val thirdValue = thirdState.value as Set<*>
                    val impl = composer as q_2
                    impl.startReplaceGroup(1393118036)
                    val keyChanged = impl.changed(key)
                    var toggle = impl.rememberedValue()
                    val empty = l_2.a
                    if (keyChanged || toggle === empty) {
                        toggle = ClickAction(key, expandedState, 3)
                        impl.updateRememberedValue(toggle)
                    }
                    val onToggle = toggle as Function0<*>
                    // The two setter handlers have no change key, so each is created once and kept
                    // for later passes.
                    var secondSetter = ComposerSupport.nextRememberedValue(impl, false, 1393120568)
                    if (secondSetter === empty) {
                        secondSetter = StateSetterLambda(secondState, 15)
                        impl.updateRememberedValue(secondSetter)
                    }
                    val onSecondChange = secondSetter as Function1<*, *>
                    var thirdSetter = ComposerSupport.nextRememberedValue(impl, false, 1393123292)
                    if (thirdSetter === empty) {
                        thirdSetter = StateSetterLambda(thirdState, 16)
                        impl.updateRememberedValue(thirdSetter)
                    }
                    val onThirdChange = thirdSetter as Function1<*, *>
                    impl.endReplaceGroup()
                    // The three-argument onAction is passed through unchanged, so the card, not
                    // this lambda, decides when it is called.
                    ProgressScreensKt.subjectCard(
                        subject,
                        contains,
                        secondValue,
                        thirdValue,
                        onToggle,
                        onSecondChange,
                        onThirdChange,
                        this.onAction as Function3<*, *, *, *>,
                        impl,
                        1769472,
                    )
                }
            }
            else -> {
                // The scope may be null here, and it is passed to the preview handler as it is.
                val itemScope = scope as b_2?
                val tts = this.secondState as TextToSpeech
                val selectedState: t2_2<Any?> = this.thirdState as x0_2<Any?>
                val handler = this.onAction as FeedbackHandler
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as q_2).changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as q_2).changed(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val impl = composer as q_2
                if (impl.shouldExecute(shouldCompose, forceFlag)) {
                    val voice = (this.items as List<*>)[index] as TutorVoice
                    impl.startReplaceGroup(1584560785)
                    // Both flags compare voice.id with the String held in a state holder. A holder
                    // of any other type makes the cast throw.
                    val isCurrent = voice.id == (this.state.value as String?)
                    val isSelected = voice.id == (selectedState.value as String?)
                    impl.startReplaceGroup(-2027090214)
                    val selectChanged = impl.changed(handler) or impl.changedInstance(voice)
                    var select = impl.rememberedValue()
                    val empty = l_2.a
                    // The selection handler is rebuilt when the handler or the voice changes. It
                    // captures selectedState, which is not part of the key.
                    if (selectChanged || select === empty) {
                        select = VoicePreviewAction(handler, voice, selectedState, 2)
                        impl.updateRememberedValue(select)
                    }
                    val onSelect = select as Function0<*>
                    impl.endReplaceGroup()
                    // The preview key treats the scope as changed if dirty and 6 equals 4.
                    // Otherwise it calls impl.changed on the scope only when dirty and 0xe, xored
                    // with 6, exceeds 4. For example, flags 0 give 6, which triggers the check,
                    // while flags 2 give 4, which skips it and counts the scope as unchanged.
                    impl.startReplaceGroup(-2027083144)
                    // The scope counts as changed when flagged dirty or when the composer reports a change
                    val previewChanged = impl.changed(handler) or
                        (if ((((dirty and 0xe) xor 6) <= 4 || !impl.changed(itemScope)) && (dirty and 6) != 4) false else true) or
                        impl.changedInstance(voice) or impl.changedInstance(tts)
                    var preview = impl.rememberedValue()
                    if (previewChanged || preview === empty) {
                        // This four-argument construction differs from the one at 371: it takes
                        // the scope and the TextToSpeech instead of the selected state and a
                        // number.
                        preview = VoicePreviewAction(handler, itemScope, tts, voice)
                        impl.updateRememberedValue(preview)
                    }
                    val onPreview = preview as Function0<*>
                    impl.endReplaceGroup()
                    AssignmentUiHelpers.voiceOptionRow(voice, isCurrent, isSelected, onSelect, onPreview, impl, 0)
                    // This closes the group opened at 1584560785 after the row is emitted.
                    impl.endReplaceGroup()
                } else {
                    // When the flags allow skipping, nothing in the item is read or rebuilt.
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
