/*
 * Wraps two PlanComposables instances in ComposableLambdaHolder objects with fixed integer keys,
 * created once when the class is initialized.
 */
package app.plan.ui;

import e1.ComposableLambdaHolder;

public abstract class PlanHeaderComposables {
	public static final ComposableLambdaHolder HEADER_SUBTITLE;
	public static final ComposableLambdaHolder HEADER_TITLE;
	
	static {
		PlanComposables headerTitle = PlanComposables.viewScheduleButton;
		HEADER_TITLE = new ComposableLambdaHolder(-754430548, headerTitle, false);
		PlanComposables headerSubtitle = PlanComposables.startLearningButton;
		HEADER_SUBTITLE = new ComposableLambdaHolder(545615117, headerSubtitle, false);
    }
}
