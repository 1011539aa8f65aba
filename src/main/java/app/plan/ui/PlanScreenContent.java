/*
 * Composable content that builds the plan screen's status banner. It reads the loading and
 * refreshing states, remembers two click actions across recompositions, and passes them with the
 * layout values to AssessmentScreens.StatusBanner. The generate action is a GeneratePlanAction in
 * mode 0 and the confirm action a ConfirmOnceAction, both built from the same scope, repository
 * and MutableState objects held here.
 */
package app.plan.ui;

import app.assessment.ui.AssessmentScreens;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class PlanScreenContent implements Function2 {
    public final boolean compact;
    public final int columns;
    public final int padding;
    public final CoroutineScope scope;
    public final BelteDexRepo repository;
    public final MutableState loadingState;
    public final MutableState refreshingState;
    public final MutableState topicsState;
    public final MutableState goalsState;
    public final MutableState examsState;
    public final MutableState gapsState;
    public final MutableState subjectsState;
    public final MutableState errorState;
    public final MutableState summaryState;
    public final MutableState dirtyState;
    public final MutableState selectionState;

    public PlanScreenContent(boolean compact, int columns, int padding, CoroutineScope scope,
            BelteDexRepo repository, MutableState loadingState, MutableState refreshingState,
            MutableState topicsState, MutableState goalsState, MutableState examsState,
            MutableState gapsState, MutableState subjectsState, MutableState errorState,
            MutableState summaryState, MutableState dirtyState, MutableState selectionState) {
        this.compact = compact;
        this.columns = columns;
        this.padding = padding;
        this.scope = scope;
        this.repository = repository;
        this.loadingState = loadingState;
        this.refreshingState = refreshingState;
        this.topicsState = topicsState;
        this.goalsState = goalsState;
        this.examsState = examsState;
        this.gapsState = gapsState;
        this.subjectsState = subjectsState;
        this.errorState = errorState;
        this.summaryState = summaryState;
        this.dirtyState = dirtyState;
        this.selectionState = selectionState;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int flags = ((Number) arg2).intValue();
        // The low two bits of flags equal 2 when the caller reports no change; only then, and only
        // if the composer is skipping, is the whole body skipped, while flags 0 or 1 or a
        // non-skipping composer always run it.
        if ((flags & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // Reading both values during composition ties this content to those states, so a
            // change to either one recomposes it; both must hold non-null Booleans, or the
            // unboxing fails.
            boolean loading = (Boolean) loadingState.getValue();
            boolean refreshing = (Boolean) refreshingState.getValue();
            Composer impl = (Composer) composer;
            // remembered generate action, recreated when scope or repository change
            impl.startReplaceGroup(-1966591072);
            CoroutineScope scope = this.scope;
            boolean changedScope = impl.changedInstance(scope);
            BelteDexRepo repository = this.repository;
            boolean changedRepo = impl.changedInstance(repository);
            Object cached = impl.rememberedValue();
            MutableState dirtyState = this.dirtyState;
            MutableState summaryState = this.summaryState;
            MutableState subjectsState = this.subjectsState;
            MutableState topicsState = this.topicsState;
            MutableState gapsState = this.gapsState;
            MutableState errorState = this.errorState;
            MutableState goalsState = this.goalsState;
            MutableState examsState = this.examsState;
            MutableState loadingState = this.loadingState;
            Object empty = w0.l_2.a;
            // Only scope and repository are keys, and the MutableState fields are captured at
            // first creation, so a different state object passed in later reaches the cached
            // action only when scope or repository also change.
            if (changedScope | changedRepo || cached == empty) {
                // Mode 0 sends a click to the first load branch of GeneratePlanAction.
                GeneratePlanAction action = new GeneratePlanAction(scope, repository,
                    topicsState, goalsState, examsState, gapsState, subjectsState,
                    errorState, summaryState, dirtyState, loadingState, 0);
                impl.updateRememberedValue(action);
                cached = action;
            }
            Function0 onGenerate = (Function0) cached;
            impl.endReplaceGroup();
            // remembered confirm action, recreated when compact, scope or repository change
            impl.startReplaceGroup(-1966587903);
            // compact is a key because it becomes the action's enabled flag; with compact false,
            // the cached ConfirmOnceAction ignores every call.
            boolean changedCompact = impl.changed(compact);
            boolean changedScope2 = impl.changedInstance(scope);
            boolean invalidate = changedCompact | changedScope2;
            // Together with invalidate, a change to compact, scope or repository replaces the
            // remembered confirm action.
            boolean changedRepo2 = impl.changedInstance(repository);
            Object cached2 = impl.rememberedValue();
            MutableState refreshingState = this.refreshingState;
            MutableState gapsState2 = this.gapsState;
            MutableState summaryState2 = this.summaryState;
            MutableState errorState2 = this.errorState;
            MutableState subjectsState2 = this.subjectsState;
            MutableState dirtyState2 = this.dirtyState;
            MutableState selectionState = this.selectionState;
            MutableState topicsState2 = this.topicsState;
            MutableState goalsState2 = this.goalsState;
            MutableState examsState2 = this.examsState;
            MutableState loadingState2 = this.loadingState;
            boolean compact2 = this.compact;
            if (invalidate | changedRepo2 || cached2 == empty) {
                // refreshingState is passed as the in-progress flag, so while it is true, further
                // confirm calls start nothing.
                Object action2 = new ConfirmOnceAction(compact2, scope, refreshingState,
                    repository, gapsState2, summaryState2, errorState2, subjectsState2,
                    dirtyState2, selectionState, topicsState2, goalsState2, examsState2,
                    loadingState2);
                impl.updateRememberedValue(action2);
                cached2 = action2;
            }
            Function0 onConfirm = (Function0) cached2;
            impl.endReplaceGroup();
            // loading and refreshing are the values read at the top of this composition, not the
            // state objects.
            AssessmentScreens.StatusBanner(loading, refreshing, compact,
                columns, padding, onGenerate, onConfirm, impl, 0);
        }
        return Unit.INSTANCE;
    }
}
