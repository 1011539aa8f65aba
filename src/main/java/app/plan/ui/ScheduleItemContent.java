/*
 * A no-argument callback that, when invoked, starts a coroutine on the captured scope running
 * GenerateSessionAiReviewContinuation with the day, item, selection and menu states, the session
 * and the schedule item. caseIndex is forwarded as that continuation's last argument to choose its
 * action; DayScheduleContent creates selectors 0 to 2 for single-item rows and 3 to 5 for rows
 * inside a day column. invoke does no other work and returns Unit after the launch call.
 */
package app.plan.ui;

import com.beltedex.shared.repository.PlanScheduleItem;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.coroutines.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.repo.BelteDexRepo;

public final class ScheduleItemContent implements Function0 {
    /**
     * Values 0 to 4 are passed through as they are; 5 and any other value, negatives included,
     * reach the default branch and pass 5.
     */
    public final int caseIndex;
    public final MutableState dayState;
    public final BelteDexRepo session;
    public final PlanScheduleItem item;
    public final MutableState itemState;
    
    public final MutableState selectionState;
    public final MutableState menuState;
    public final CoroutineScope scope;

    public ScheduleItemContent(
            CoroutineScope scope,
            MutableState dayState,
            BelteDexRepo session,
            PlanScheduleItem item,
            MutableState itemState,
            MutableState selectionState,
            MutableState menuState,
            int caseItem) {
    	this.caseIndex = caseItem;
        this.scope = scope;
        this.dayState = dayState;
        this.session = session;
        this.item = item;
        this.itemState = itemState;
        this.selectionState = selectionState;
        this.menuState = menuState;
    }
    
    public final Object invoke() {
    	GenerateSessionAiReviewContinuation continuation;
    	switch (caseIndex) {
    		case 0:
    			continuation = new GenerateSessionAiReviewContinuation(dayState, session, item, itemState, selectionState, menuState, null, 0);
    			// The null and 3 arguments are the same in every branch, so only the selector
    			// varies.
    			CoroutineLauncher.launch(scope, null, continuation, 3);
    			break;
    		case 1:
    			continuation = new GenerateSessionAiReviewContinuation(dayState, session, item, itemState, selectionState, menuState, null, 1);
    			CoroutineLauncher.launch(scope, null, continuation, 3);
    			break;
    		case 2:
    			continuation = new GenerateSessionAiReviewContinuation(dayState, session, item, itemState, selectionState, menuState, null, 2);
    			CoroutineLauncher.launch(scope, null, continuation, 3);
    			break;
    		case 3:
    			continuation = new GenerateSessionAiReviewContinuation(dayState, session, item, itemState, selectionState, menuState, null, 3);
    			CoroutineLauncher.launch(scope, null, continuation, 3);
    			break;
    		case 4:
    			continuation = new GenerateSessionAiReviewContinuation(dayState, session, item, itemState, selectionState, menuState, null, 4);
    			CoroutineLauncher.launch(scope, null, continuation, 3);
    			break;	
    		default:
    	    	continuation = new GenerateSessionAiReviewContinuation(dayState, session, item, itemState, selectionState, menuState, null, 5);
    	    	CoroutineLauncher.launch(scope, null, continuation, 3);
    	    	break;
    	}
        
        return Unit.INSTANCE;
    }
}
