/*
 * Packs one of three assessment-screen click handlers into a single no-argument callable, picked
 * by the kind that each constructor fixes. The fields are shared slots whose meaning depends on
 * kind. In kinds 0 and 2, scope holds a coroutine scope, context holds a Context or an
 * AskQuestionStore, and result holds a state or a callback. In kind 1, scope holds the question
 * and context holds an index state. invoke reads kind, casts the slots back to their real types,
 * updates Compose states and, for kinds 0 and 2, starts a coroutine through CoroutineLauncher.
 */
package app.navigation.routes;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.core.CoroutineLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import com.beltedex.shared.model.AssessmentQuestion;
import com.beltedex.shared.store.AskQuestionStore;

import kotlin.Unit;

import java.util.Map;

public final class AssessmentAction implements Function0 {
    /**
     * Typed Object because it holds a Context for kind 0, an AskQuestionStore for kind 2 and a
     * MutableIntState for kind 1.
     */
    public final Object context;
    public final MutableState loading;
    public final MutableState message;
    /**
     * Holds a MutableState for kinds 0 and 1 but a Function1 result callback for kind 2.
     */
    public final Object result;
    /**
     * Holds a CoroutineScope for kinds 0 and 2 and the AssessmentQuestion for kind 1.
     */
    public final Object scope;
    public final int kind;
    /**
     * Passed to the launched coroutine in kinds 0 and 2.
     */
    public final int sessionId;
    public final MutableState state;

    public AssessmentAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, int i, Context context, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.loading = mutableState2;
        this.sessionId = i;
        this.context = context;
        this.message = mutableState3;
        this.result = mutableState4;
    }

    /**
     * Kind 2 constructor: the callback goes in result and the store in context, so the casts in
     * invoke must match this layout.
     */
    public AssessmentAction(CoroutineScope coroutineScope, MutableState mutableState, Function1 function1, AskQuestionStore askQuestionStore, int i, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 2;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.result = function1;
        this.context = askQuestionStore;
        this.sessionId = i;
        this.loading = mutableState2;
        this.message = mutableState3;
    }

    /**
     * Kind 1 constructor stores the question in scope and the index state in context; changing
     * either slot here means changing the matching casts in invoke.
     */
    public AssessmentAction(int i, AssessmentQuestion assessmentQuestion, MutableIntState intValueState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;
        this.sessionId = i;
        this.scope = assessmentQuestion;
        this.context = intValueState;
        this.state = mutableState;
        this.loading = mutableState2;
        this.message = mutableState3;
        this.result = mutableState4;
    }

    @Override // app.audio.callback.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Context examContext = (Context) this.context;
                MutableState resultState = (MutableState) this.result;
                MutableState mutableState = this.state;
                // state is set to true and loading is cleared before the launch call, so both
                // already hold these values when ExamLoadCoroutine is handed the same state
                // objects.
                mutableState.setValue(Boolean.TRUE);
                MutableState loadingState = this.loading;
                loadingState.setValue(null);
                CoroutineLauncher.launch(coroutineScope, null, new ExamLoadCoroutine(this.sessionId, examContext, this.message, resultState, mutableState, loadingState, null), 3);
                return Unit.INSTANCE;
            case 1:
                AssessmentQuestion question = (AssessmentQuestion) this.scope;
                // For this kind, sessionId holds the index that the index state is set to.
                MutableIntState indexState = (MutableIntState) this.context;
                MutableState flagState = (MutableState) this.result;
                indexState.setIntValue(this.sessionId);
                // Looks up this question's stored response in the map held by state, keyed by
                // question.id; if no entry exists, get returns null and loading is set to null.
                // The cast fails if state holds anything but a Map.
                String examResponse = (String) ((Map) this.state.getValue()).get(question.id);
                this.loading.setValue(examResponse);
                this.message.setValue(null);
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                CoroutineScope askScope = (CoroutineScope) this.scope;
                Function1 onResult = (Function1) this.result;
                AskQuestionStore askQuestionStore = (AskQuestionStore) this.context;
                MutableState mutableState2 = this.state;
                // Launches only while state is false, and sets it to true first, so repeated calls
                // start no further coroutines until something sets state back to false; the
                // unboxing throws if state holds null.
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.TRUE);
                    CoroutineLauncher.launch(askScope, null, new AskLoadCoroutine(onResult, askQuestionStore, this.sessionId, mutableState2, this.loading, this.message, null, 2), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
