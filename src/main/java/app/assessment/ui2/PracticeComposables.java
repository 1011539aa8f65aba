/*
 * Holds five shared ComposableLambdaHolder instances, each created once when the class is
 * initialized and pairing a fixed int with one lambda body and false. The first two wrap the
 * "Results" title and back-arrow bodies of PracticeScreenLambda, and the other three wrap
 * PracticeContentLambda's first to fifth bodies.
 */
package app.assessment.ui2;

import e1.ComposableLambdaHolder;

public abstract class PracticeComposables {
    public static final ComposableLambdaHolder resultsLambda = new ComposableLambdaHolder(-918634112, PracticeScreenLambda.resultsTopBar, false);

    public static final ComposableLambdaHolder backLambda = new ComposableLambdaHolder(-379185952, PracticeScreenLambda.backIcon, false);

    public static final ComposableLambdaHolder firstContentLambda = new ComposableLambdaHolder(944859857, PracticeContentLambda.first, false);

    public static final ComposableLambdaHolder secondContentLambda = new ComposableLambdaHolder(-884681456, PracticeContentLambda.second, false);

    public static final ComposableLambdaHolder thirdContentLambda = new ComposableLambdaHolder(1499787458, PracticeContentLambda.third, false);

    public static final ComposableLambdaHolder fourthContentLambda = new ComposableLambdaHolder(-1807933966, PracticeContentLambda.fourth, false);

    public static final ComposableLambdaHolder fifthContentLambda = new ComposableLambdaHolder(-1988599935, PracticeContentLambda.fifth, false);
}
