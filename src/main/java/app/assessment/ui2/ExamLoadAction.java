/*
 * Holds two click actions as a no-argument function, with the constructor used fixing the branch.
 * One branch launches a PracticeLoader job. The other first checks that an exam is chosen or
 * listed, then launches a MockExamLauncher job. Both paths only set state and start work on the
 * given coroutine scope. The jobs receive the caller's MutableState objects themselves rather than
 * copies of their values.
 */
package app.assessment.ui2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.concept.ui.PracticeLoader;
import app.repo.BelteDexRepo;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import runtime.ColumnSlot;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class ExamLoadAction implements Function0 {

    public final CoroutineScope scope;
    public final int branch;
    /**
     * anchor and clock change type with the branch: a MutableState and a ColumnSlot for branch 0,
     * or a one-argument callback and a MutableFloatState for branch 1. invoke casts them back to
     * match.
     */
    public final Object anchor;
    public final Object clock;
    public final MutableFloatState examState;
    public final MutableState examsState;
    public final MutableState filterState;
    public final MutableState goalState;
    public final MutableState loadingState;
    public final MutableState messageState;
    public final BelteDexRepo repository;
    public final MutableState sortState;
    public final MutableState topicState;

    /**
     * Branch 0 constructor, which feeds the PracticeLoader path.
     */
    public ExamLoadAction(CoroutineScope scope, BelteDexRepo belteDexRepo, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableFloatState mutableFloatState, ColumnSlot columnSlot, MutableState mutableState8) {
        this.branch = 0;
        this.scope = scope;
        this.repository = belteDexRepo;
        this.examsState = mutableState;
        this.messageState = mutableState2;
        this.loadingState = mutableState3;
        this.goalState = mutableState4;
        this.topicState = mutableState5;
        this.filterState = mutableState6;
        this.sortState = mutableState7;
        this.examState = mutableFloatState;
        this.clock = columnSlot;
        this.anchor = mutableState8;
    }

    /**
     * Branch 1 constructor, which feeds the MockExamLauncher path.
     */
    public ExamLoadAction(CoroutineScope coroutineScope, MutableFloatState mutableFloatState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, BelteDexRepo belteDexRepo, Function1 function1, MutableFloatState mutableFloatState2, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.branch = 1;
        this.scope = coroutineScope;
        this.examState = mutableFloatState;
        this.examsState = mutableState;
        this.messageState = mutableState2;
        this.loadingState = mutableState3;
        this.repository = belteDexRepo;
        this.anchor = function1;
        this.clock = mutableFloatState2;
        this.goalState = mutableState4;
        this.topicState = mutableState5;
        this.filterState = mutableState6;
        this.sortState = mutableState7;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
            // default shares case 0, so any branch other than 1 launches the loader; the
            // constructors only ever set 0 or 1.
            default:
                CoroutineScope coroutineScope = this.scope;
                BelteDexRepo belteDexRepo = this.repository;
                MutableState mutableState2 = this.examsState;
                MutableState mutableState3 = this.messageState;
                MutableState mutableState4 = this.loadingState;
                MutableState mutableState5 = this.goalState;
                MutableState mutableState6 = this.topicState;
                MutableState mutableState7 = this.filterState;
                MutableState mutableState8 = this.sortState;
                MutableFloatState mutableFloatState = this.examState;
                ColumnSlot columnSlot = (ColumnSlot) this.clock;
                Object obj = this.anchor;
                // The state references are handed over as they are, so this branch checks none of
                // their values before launching.
                CoroutineLauncher.launch(coroutineScope, null, new PracticeLoader(belteDexRepo, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableFloatState, columnSlot, (MutableState) obj, null), 3);
                return Unit.INSTANCE;
            case 1:
                MutableFloatState mutableFloatState2 = this.examState;
                // The message is shown only when no exam is chosen and none is listed. Exam value
                // 0 with an empty list shows the message and launches nothing, while exam 0 with
                // one listed exam, or exam 3 with an empty list, both proceed. examsState must
                // hold a non-null List.
                if (mutableFloatState2.getFloatValue() <= 0 && ((List) this.examsState.getValue()).isEmpty()) {
                    this.messageState.setValue("No exam found for this goal");
                } else {
                    // Loading is switched on and any old message cleared before the launch call,
                    // so the state already shows the pending load when the job is handed off.
                    this.loadingState.setValue(Boolean.TRUE);
                    this.messageState.setValue(null);
                    CoroutineLauncher.launch(this.scope, null, new MockExamLauncher(this.repository, (Function1) this.anchor, mutableFloatState2, this.examsState, (MutableFloatState) this.clock, this.goalState, this.topicState, this.filterState, this.sortState, this.loadingState, this.messageState, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
