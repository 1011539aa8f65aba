package app.billing;

import e1.ComposableLambdaHolder;

/**
 * Composable lambdas used by the subscription screen.
 */
public abstract class SubscriptionComposables {

    /**
     * Wraps PlanActionButton.cancelButton.
     */
    public static final ComposableLambdaHolder cancelPromptLambda =
        new ComposableLambdaHolder(1259334363, PlanActionButton.cancelButton.getContent(), false);

    /**
     * Wraps PlanActionButton.keepButton.
     */
    public static final ComposableLambdaHolder periodInfoLambda =
        new ComposableLambdaHolder(987279769, PlanActionButton.keepButton.getContent(), false);

    /**
     * Wraps SubscriptionDialogLambda.cancelDialogContent, the text "Cancel subscription?".
     */
    public static final ComposableLambdaHolder cancelConfirmLambda =
        new ComposableLambdaHolder(1454728692, SubscriptionDialogLambda.cancelDialogContent, false);

    /**
     * Wraps SubscriptionDialogLambda.periodInfoContent, the billing period notice.
     */
    public static final ComposableLambdaHolder revertPlanLambda =
        new ComposableLambdaHolder(1318701395, SubscriptionDialogLambda.periodInfoContent, false);
}
