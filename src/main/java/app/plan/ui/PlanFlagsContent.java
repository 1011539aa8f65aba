/*
 * Carries three enabled flags, two label indexes and two callbacks captured at construction, and
 * when invoked with a Composer passes them unchanged to AssessmentScreens.StatusBanner.
 */
package app.plan.ui;

import app.assessment.ui.AssessmentScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.compose.runtime.Composables;
import kotlin.Unit;

public final class PlanFlagsContent implements Function2 {
	public final Function0 onComplete;
	public final int completeLabelIndex;
	public final boolean completeEnabled;
	public final Function0 onSkip;
	public final int skipLabelIndex;
	public final boolean skipEnabled;
	public final boolean rearrangeEnabled;
	
	public PlanFlagsContent(boolean skip, boolean complete, boolean rearrange, int skipIndex, int completeIndex, Function0 onSkip, Function0 onComplete, int stack) {
		this.skipEnabled = skip;
		this.completeEnabled = complete;
		this.rearrangeEnabled = rearrange;
		this.skipLabelIndex = skipIndex;
		this.completeLabelIndex = completeIndex;
		this.onSkip = onSkip;
		this.onComplete = onComplete;
	}
	
	public final Object invoke(Object firstData, Object compose) {
		Composer content = (Composer) firstData;
		
		// Flags for StatusBanner are derived from the constant 1 through
		// Composables.updateChangedFlags rather than from the incoming second argument.
		int filter = Composables.updateChangedFlags(1);
		// Argument order mirrors the constructor, so the skip values come before the complete
		// values.
		AssessmentScreens.StatusBanner(skipEnabled, completeEnabled, rearrangeEnabled, skipLabelIndex, completeLabelIndex, onSkip, onComplete, content, filter);
		
		return Unit.INSTANCE;
    }
}
