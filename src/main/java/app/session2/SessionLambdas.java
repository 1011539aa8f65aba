/*
 * Keeps static composable slot contents: ComposableLambdaHolder wrappers built once at class load,
 * and two Function3 values taken unwrapped from SessionOptionLabels.
 */
package app.session2;

import e1.ComposableLambdaHolder;

public abstract class SessionLambdas {
    /**
     * Wraps SESSION_HISTORY, the "Session History" title text; backLambda below wraps the BACK_ONE
     * arrow-back icon.
     */
    public static final ComposableLambdaHolder historyLambda = new ComposableLambdaHolder(-2122405587, SessionScreenContent.SESSION_HISTORY, false);
    public static final kotlin.jvm.functions.Function3 firstOptionContent = SessionOptionLabels.first;
    public static final kotlin.jvm.functions.Function3 secondOptionContent = SessionOptionLabels.second;
    public static final ComposableLambdaHolder backLambda = new ComposableLambdaHolder(-1480298035, SessionScreenContent.BACK_ONE, false);
    public static final ComposableLambdaHolder stateLambda = new ComposableLambdaHolder(-764717493, SummaryContent.bottomSpacer, false);
    public static final ComposableLambdaHolder overlayLambda = new ComposableLambdaHolder(-1808311157, SummaryContent.metricsSection, false);
}
