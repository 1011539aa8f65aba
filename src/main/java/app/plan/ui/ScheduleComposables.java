/*
 * Builds eleven ComposableLambdaHolder constants at class initialization, each with a fixed
 * integer key and a shared body from either PlanActionContent or PlanComposables, all with false
 * as the third argument.
 */
package app.plan.ui;

import e1.ComposableLambdaHolder;

public abstract class ScheduleComposables {
	public static final ComposableLambdaHolder BACK_BAR;
	public static final ComposableLambdaHolder COMPLETE_ACTION;
	public static final ComposableLambdaHolder DAY_EMPTY;
	public static final ComposableLambdaHolder DAY_HEADER;
	public static final ComposableLambdaHolder DAY_LIST;
	public static final ComposableLambdaHolder ITEM_LIST;
	public static final ComposableLambdaHolder ITEM_SUMMARY;
	public static final ComposableLambdaHolder PLAN_TITLE_BAR;
	public static final ComposableLambdaHolder REARRANGE_DIALOG;
    public static final ComposableLambdaHolder REBUILD_DIALOG;
    public static final ComposableLambdaHolder SKIP_ACTION;
	
	static {
		// Reading PlanActionContent.PLAN_TITLE runs that class's static initializer first, so its
		// six instances already exist when they are wrapped here.
		PlanActionContent titleBar = PlanActionContent.PLAN_TITLE;
		// PLAN_TITLE_BAR gets case 0, BACK_BAR case 3, REBUILD_DIALOG case 4, REARRANGE_DIALOG
		// case 5, SKIP_ACTION case 1 and COMPLETE_ACTION case 2 of PlanActionContent.
		PLAN_TITLE_BAR = new ComposableLambdaHolder(1052142411, titleBar, false);
		PlanActionContent backBar = PlanActionContent.BACK_BUTTON;
		BACK_BAR = new ComposableLambdaHolder(-170542101, backBar, false);
		// The remaining five wrap the PlanComposables constants replanIconButton,
		// replanTextButton, cancelButton, todayTab and weekTab.
		PlanComposables dayHeader = PlanComposables.replanIconButton;
		DAY_HEADER = new ComposableLambdaHolder(-515458023, dayHeader, false);
		PlanComposables dayBar = PlanComposables.replanTextButton;
		DAY_LIST = new ComposableLambdaHolder(1065061632, dayBar, false);
		PlanComposables dayEmpty = PlanComposables.cancelButton;
		DAY_EMPTY = new ComposableLambdaHolder(665555202, dayEmpty, false);
		PlanActionContent rebuildDialog = PlanActionContent.REBUILD_PROMPT;
        REBUILD_DIALOG = new ComposableLambdaHolder(-195819641, rebuildDialog, false);
        PlanActionContent rearrangeDialog = PlanActionContent.REARRANGE_NOTE;
        REARRANGE_DIALOG = new ComposableLambdaHolder(1751910792, rearrangeDialog, false);
        PlanComposables entries = PlanComposables.todayTab;
        ITEM_LIST = new ComposableLambdaHolder(158819997, entries, false);
        PlanComposables summary = PlanComposables.weekTab;
        ITEM_SUMMARY = new ComposableLambdaHolder(-1737937772, summary, false);
        PlanActionContent skipAction = PlanActionContent.SKIP_BUTTON;
        SKIP_ACTION = new ComposableLambdaHolder(633482194, skipAction, false);
        PlanActionContent completeAction = PlanActionContent.COMPLETE_BUTTON;
        COMPLETE_ACTION = new ComposableLambdaHolder(1560236947, completeAction, false);
    }
}
