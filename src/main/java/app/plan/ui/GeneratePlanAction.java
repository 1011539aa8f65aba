/*
 * A plan-screen action whose behaviour is set by the constructor. The twelve-argument constructor
 * takes a mode, and for modes 0 and 1 it builds a PlanLoadContinuation and passes it with the
 * scope to pa.a0_2.s. The eleven-argument constructor fixes mode 2, which checks the selected set
 * and an exam count, then sets loading, clears the error and passes a LoadAssessmentAction the
 * same way. Which types plan, goalState and callback hold depends on the constructor, so each
 * branch casts them to what its constructor stored.
 */
package app.plan.ui;

import app.assessment.ui2.LoadAssessmentAction;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;

public final class GeneratePlanAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final BelteDexRepo repository;
    public final MutableState selectedTopics;
    public final MutableState errorMessage;
    public final MutableState plan;
    /**
     * Declared as Object because it holds a Function1 for mode 2 and a MutableState for modes 0
     * and 1.
     */
    public final Object callback;
    public final MutableState goalState;
    public final MutableState loading;
    public final MutableState summary;
    public final MutableState dismissed;
    public final MutableState refreshing;

    public GeneratePlanAction(Function1 callback, BelteDexRepo repository, CoroutineScope scope,
            MutableIntState plan, MutableIntState goalState, MutableState selectedTopics,
            MutableState errorMessage, MutableState loading, MutableState summary,
            MutableState dismissed, MutableState refreshing) {
        // Fixed to 2 so this constructor always reaches the validating branch, whose casts match
        // the MutableIntState and Function1 arguments taken here.
        this.mode = 2;
        this.scope = scope;
        this.selectedTopics = selectedTopics;
        this.errorMessage = errorMessage;
        // A MutableIntState is also a MutableState, so it fits this field; the default branch
        // casts it back to read getIntValue.
        this.plan = plan;
        this.loading = loading;
        this.repository = repository;
        this.callback = callback;
        this.goalState = goalState;
        this.summary = summary;
        this.dismissed = dismissed;
        this.refreshing = refreshing;
    }

    @Override
    public Object invoke() {
        // modes 0 and 1 launch the plan load with that mode; any other mode validates the selection first
        switch (mode) {
            case 0: {
                MutableState callback = (MutableState) this.callback;
                // The two load branches differ only in the final argument: 1 here and 2 in the
                // next case.
                PlanLoadContinuation continuation = new PlanLoadContinuation(repository,
                    selectedTopics, errorMessage, loading, summary, dismissed, refreshing,
                    plan, callback, goalState, null, 1);
                CoroutineScope scope = this.scope;
                pa.a0_2.s(scope, null, continuation, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState callback2 = (MutableState) this.callback;
                PlanLoadContinuation continuation2 = new PlanLoadContinuation(repository,
                    selectedTopics, errorMessage, loading, summary, dismissed, refreshing,
                    plan, callback2, goalState, null, 2);
                CoroutineScope scope2 = this.scope;
                pa.a0_2.s(scope2, null, continuation2, 3);
                return Unit.INSTANCE;
            }
            default: {
                MutableIntState topicCount = (MutableIntState) this.plan;
                Function1 onError = (Function1) this.callback;
                MutableIntState examCount = (MutableIntState) this.goalState;
                MutableState selected = selectedTopics;
                // The checks run in order, so an empty selection is reported before the exam count
                // is looked at; with an empty set and a count of 0, only the topic message is
                // shown.
                Set selectedIds = (Set) selected.getValue();
                if (selectedIds.isEmpty()) {
                    errorMessage.setValue("Select at least one topic");
                } else if (((MutableIntState) topicCount).getIntValue() <= 0) {
                    errorMessage.setValue("No exam found for this goal");
                } else {
                    Boolean loadingValue = Boolean.TRUE;
                    MutableState loading = this.loading;
                    // loading goes true and the earlier message is cleared before the action is
                    // handed over, so a stale validation message does not remain in the error
                    // state while the request runs.
                    loading.setValue(loadingValue);
                    errorMessage.setValue(null);
                    // The assessment action receives the same loading and errorMessage states;
                    // this class never sets loading back to false itself.
                    LoadAssessmentAction action = new LoadAssessmentAction(repository,
                        onError, topicCount, selected, examCount, summary, dismissed,
                        refreshing, errorMessage, loading, null);
                    CoroutineScope scope3 = this.scope;
                    pa.a0_2.s(scope3, null, action, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public GeneratePlanAction(CoroutineScope scope, BelteDexRepo repository,
            MutableState selectedTopics, MutableState errorMessage, MutableState loading,
            MutableState summary, MutableState dismissed, MutableState refreshing,
            MutableState plan, MutableState callback, MutableState goalState, int mode) {
        // The mode given here picks the branch; PlanScreenContent passes 0.
        this.mode = mode;
        this.scope = scope;
        this.repository = repository;
        this.selectedTopics = selectedTopics;
        this.errorMessage = errorMessage;
        this.loading = loading;
        this.summary = summary;
        this.dismissed = dismissed;
        this.refreshing = refreshing;
        this.plan = plan;
        this.callback = callback;
        this.goalState = goalState;
    }
}
