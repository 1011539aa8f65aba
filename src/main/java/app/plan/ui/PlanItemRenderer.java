/*
 * Renders one lazy-list item per call for four kinds of list, chosen by mode: exam records, gap
 * items, goals and topics. a receives the item scope, index, Composer and change flags, casts
 * them, and dispatches to one render method. That method reads items.get(index), folds the
 * parameter change state into flags so unchanged items can be skipped, and remembers the item's
 * callback so it is rebuilt only when its inputs change. What extra and state hold depends on
 * mode, and each render method casts them to the type its mode expects.
 */
package app.plan.ui;

import app.assessment.ui.AssessmentScreens;
import app.goal.ui.GoalCallbackAction;
import app.practice.ui.AssignmentUiHelpers;
import app.practice.ui.ComposeHelpers;
import app.results.VoicePreviewAction;
import app.tutor.ui.HapticFeedback;
import com.beltedex.shared.model.GapItem;
import com.beltedex.shared.model.Goal;
import com.beltedex.shared.model.SubjectInfo;
import com.beltedex.shared.model.TopicInfo;
import com.beltedex.shared.repository.PlanRecordExam;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class PlanItemRenderer implements ea.g_2 {
    /**
     * 0 renders exams, 1 gaps, 2 goals, and any other value topics.
     */
    public final int mode;
    public final Object extra;
    public final Object items;
    public final Object state;

    /**
     * The only constructor for gap items: mode is fixed at 1, state holds the haptic handler, and
     * extra holds the state later given to VoicePreviewAction.
     */
    public PlanItemRenderer(List items, HapticFeedback state, MutableState extra) {
        this.mode = 1;
        this.items = items;
        this.state = state;
        this.extra = extra;
    }

    /**
     * The second argument is stored in extra and the third in state. For mode 0, extra must be the
     * selected-id MutableState and state the flag given to TopicToggleHandler; for mode 2, extra
     * is the primary callback and state the secondary one; otherwise extra is a SubjectInfo and
     * state a Function2.
     */
    public PlanItemRenderer(List items, Object state, Object selectedIds, int mode) {
        this.mode = mode;
        this.items = items;
        this.extra = state;
        this.state = selectedIds;
    }

    @Override
    public Object a(Object arg1, Object arg2, Object arg3, Object arg4) {
        // mode selects which kind of list item is rendered
        switch (mode) {
            case 0: {
                return renderExamItem((androidx.compose.foundation.lazy.LazyItemScope) arg1, ((Number) arg2).intValue(),
                    (Composer) arg3, ((Number) arg4).intValue());
            }
            case 1: {
                return renderGapItem((androidx.compose.foundation.lazy.LazyItemScope) arg1, ((Number) arg2).intValue(),
                    (Composer) arg3, ((Number) arg4).intValue());
            }
            case 2: {
                return renderGoalItem((androidx.compose.foundation.lazy.LazyItemScope) arg1, ((Number) arg2).intValue(),
                    (Composer) arg3, ((Number) arg4).intValue());
            }
            default: {
                return renderTopicItem((androidx.compose.foundation.lazy.LazyItemScope) arg1, ((Number) arg2).intValue(),
                    (Composer) arg3, ((Number) arg4).intValue());
            }
        }
    }

    private Unit renderExamItem(androidx.compose.foundation.lazy.LazyItemScope lazyList, int index, Composer composer, int changed) {
        int bits = changed;
        MutableState selectedIds = (MutableState) this.extra;
        // fold the change state of the item scope and the index into the flags
        if ((changed & 6) == 0) {
            // Bits 1 and 2 of changed describe the scope parameter and bits 4 and 5 the index;
            // when the caller left them at 0, the composer is asked and 4 (changed) or 2 (same) is
            // set, and likewise 32 or 16 for the index.
            bits |= ((Composer) composer).changed(lazyList) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            bits |= ((Composer) composer).changed(index) ? 32 : 16;
        }
        // run is false only when both inputs report same (2 and 16), the caller set 0x80 and bit 0
        // is clear, giving bits & 0x93 = 0x92 = 146; with changed = 0 and nothing changed, bits is
        // 18, so run is true. shouldExecute then decides whether the body runs.
        boolean run = (bits & 0x93) != 146;
        int start = bits & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(run, start)) {
            // index must be within items; an out-of-range index throws from List.get.
            PlanRecordExam exam = (PlanRecordExam) ((List) items).get(index);
            // Every startReplaceGroup must be closed by an endReplaceGroup, inner groups first, or
            // the composition's group structure no longer matches across recompositions.
            impl.startReplaceGroup(1550496011);
            // The int exam id is boxed to Integer for contains, which matches the Integer values
            // TopicToggleHandler mode 0 puts in this set.
            boolean selected = ((Set) selectedIds.getValue()).contains(exam.getExamId());
            impl.startReplaceGroup(-227073559);
            boolean changedExam = impl.changedInstance(exam);
            Object cached = impl.rememberedValue();
            // The toggle handler is rebuilt only when the exam instance changes or the remembered
            // value is w0.l_2.a; selectedIds and the flag are not keys, so a different state
            // object passed later would not reach the cached handler.
            if (changedExam || cached == w0.l_2.a) {
                cached = new TopicToggleHandler(exam, selectedIds,
                    (MutableState) this.state, 0);
                impl.updateRememberedValue(cached);
            }
            Function1 onToggle = (Function1) cached;
            impl.endReplaceGroup();
            // Only K-12 curriculum exams get a badge; all other exams pass null.
            String badge = exam.isK12Curriculum() ? "K-12" : null;
            PlanItemCards.ExamItem(exam, selected, onToggle, badge, impl, 0);
            impl.endReplaceGroup();
        } else {
            // When the body is skipped, skipToGroupEnd keeps the content emitted for this item
            // earlier.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Unit renderGapItem(androidx.compose.foundation.lazy.LazyItemScope lazyList, int index, Composer composer, int changed) {
        int bits = changed;
        HapticFeedback haptic = (HapticFeedback) this.state;
        if ((changed & 6) == 0) {
            bits |= ((Composer) composer).changed(lazyList) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            bits |= ((Composer) composer).changed(index) ? 32 : 16;
        }
        boolean run = (bits & 0x93) != 146;
        int start = bits & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(run, start)) {
            GapItem item = (GapItem) ((List) items).get(index);
            impl.startReplaceGroup(-1758629406);
            impl.startReplaceGroup(2021482578);
            boolean changedHaptic = impl.changed(haptic);
            boolean changedItem = impl.changedInstance(item);
            Object cached = impl.rememberedValue();
            // The preview action is keyed on both the haptic object and the gap item, so a change
            // in either one builds a new VoicePreviewAction in mode 0 with the current extra.
            if (changedHaptic | changedItem || cached == w0.l_2.a) {
                cached = new VoicePreviewAction(haptic, item,
                    (MutableState) this.extra, 0);
                impl.updateRememberedValue(cached);
            }
            Function0 onPreview = (Function0) cached;
            impl.endReplaceGroup();
            AssessmentScreens.GapItemCard(item, onPreview, impl, 0);
            impl.endReplaceGroup();
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Unit renderGoalItem(androidx.compose.foundation.lazy.LazyItemScope lazyList, int index, Composer composer, int changed) {
        int bits = changed;
        Function1 onSecondary = (Function1) this.state;
        Function1 onPrimary = (Function1) this.extra;
        if ((changed & 6) == 0) {
            bits |= ((Composer) composer).changed(lazyList) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            bits |= ((Composer) composer).changed(index) ? 32 : 16;
        }
        boolean run = (bits & 0x93) != 146;
        int start = bits & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(run, start)) {
            Goal goal = (Goal) ((List) items).get(index);
            impl.startReplaceGroup(-1835861767);
            impl.startReplaceGroup(1464802147);
            boolean changedPrimary = impl.changed(onPrimary);
            boolean changedGoal = impl.changedInstance(goal);
            Object cached = impl.rememberedValue();
            Object empty = w0.l_2.a;
            // The two callbacks sit in separate remembered slots: the primary one is keyed on
            // onPrimary and the goal, and the secondary one on onSecondary and the goal, so a
            // change to one callback rebuilds only its own action.
            if (changedPrimary | changedGoal || cached == empty) {
                // GoalCallbackAction receives a method reference to onPrimary rather than the
                // Function1 itself, with mode 0 here and mode 1 for the secondary action.
                Object action = new GoalCallbackAction(onPrimary::invoke, goal, 0);
                impl.updateRememberedValue(action);
                cached = action;
            }
            Function0 primaryAction = (Function0) cached;
            impl.endReplaceGroup();
            impl.startReplaceGroup(1464804550);
            boolean changedSecondary = impl.changed(onSecondary);
            boolean changedGoal2 = impl.changedInstance(goal);
            Object cached2 = impl.rememberedValue();
            if (changedSecondary | changedGoal2 || cached2 == empty) {
                Object action2 = new GoalCallbackAction(onSecondary::invoke, goal, 1);
                impl.updateRememberedValue(action2);
                cached2 = action2;
            }
            Function0 secondaryAction = (Function0) cached2;
            impl.endReplaceGroup();
            app.goal.ui.GoalCardKt.GoalCard(goal, primaryAction, secondaryAction, impl, 0);
            impl.endReplaceGroup();
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Unit renderTopicItem(androidx.compose.foundation.lazy.LazyItemScope lazyList, int index, Composer composer, int changed) {
        int bits = changed;
        Function2 onTopicSelected = (Function2) this.state;
        SubjectInfo subject = (SubjectInfo) this.extra;
        if ((changed & 6) == 0) {
            bits |= ((Composer) composer).changed(lazyList) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            bits |= ((Composer) composer).changed(index) ? 32 : 16;
        }
        boolean run = (bits & 0x93) != 146;
        int start = bits & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(run, start)) {
            TopicInfo topic = (TopicInfo) ((List) items).get(index);
            impl.startReplaceGroup(1373257830);
            // The colour comes from subjectColor with the subject's name, not the topic's, so it
            // is the same input for every topic of this subject.
            long color = ComposeHelpers.subjectColor(subject.getName(), impl);
            impl.startReplaceGroup(1568323491);
            boolean changedCallback = impl.changed(onTopicSelected);
            boolean changedSubject = impl.changedInstance(subject);
            boolean changedTopic = impl.changedInstance(topic);
            Object cached = impl.rememberedValue();
            // Three keys are used here: the Function2 callback, the subject and the topic. A
            // change in any of them rebuilds the action as a VoicePreviewAction in mode 1.
            if (changedCallback | changedSubject | changedTopic || cached == w0.l_2.a) {
                cached = new VoicePreviewAction(onTopicSelected, subject, topic, 1);
                impl.updateRememberedValue(cached);
            }
            Function0 onPreview = (Function0) cached;
            impl.endReplaceGroup();
            PlanItemCards.renderTopicCard(topic, color, onPreview, impl, 0);
            impl.endReplaceGroup();
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
