package app.challenge2;

import e1.ComposableLambdaHolder;

/**
 * Composable lambdas used by the challenges screen.
 */
public abstract class ChallengeComposables {

    /**
     * Wraps ChallengeScreenLambda.challengesContent, which shows the "Challenges" text.
     */
    public static final ComposableLambdaHolder challengesLambda =
        new ComposableLambdaHolder(
            -597125091,  // key of this lambda
            ChallengeScreenLambda.challengesContent,  // kind 0
            false
        );

    /**
     * Wraps ChallengeScreenLambda.backButtonContent, which shows the back icon.
     */
    public static final ComposableLambdaHolder backLambda =
        new ComposableLambdaHolder(
            513713021,  // key of this lambda
            ChallengeScreenLambda.backButtonContent,  // kind 1
            false
        );

    /**
     * Wraps StartButton.INSTANCE.
     */
    public static final ComposableLambdaHolder otherLambda =
        new ComposableLambdaHolder(
            95339645,  // key of this lambda
            StartButton.INSTANCE,
            false
        );
}
