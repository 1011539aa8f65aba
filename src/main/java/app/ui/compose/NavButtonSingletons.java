/*
 * Wraps four content lambdas in ComposableLambdaHolder objects once, during static initialisation,
 * each with its own fixed key and the flag false. It also exposes two of those holders under
 * second names.
 */
package app.ui.compose;

import e1.ComposableLambdaHolder;

public abstract class NavButtonSingletons {
    public static final ComposableLambdaHolder CompeteButtonLambda;
    public static final ComposableLambdaHolder BackButtonLambda;
    public static final ComposableLambdaHolder ButtonLambdaZero;
    public static final ComposableLambdaHolder ButtonLambdaOne;
    /** The Compete bar's title and back icon under the names that ComposeContentLambda reads. */
    public static final ComposableLambdaHolder title;
    public static final ComposableLambdaHolder navigationIcon;

    static {
        CompeteButtonLambda = new ComposableLambdaHolder(808458328, NavButtonContent.CompeteButton, false);

        BackButtonLambda = new ComposableLambdaHolder(-446496520, NavButtonContent.BackButton, false);

        ButtonLambdaZero = new ComposableLambdaHolder(-1206496089, PlaceholderContent.retryButton, false);

        ButtonLambdaOne = new ComposableLambdaHolder(-773792988, PlaceholderContent.card, false);
        // These assignments alias the existing holders rather than making new ones, so title is
        // the same object as CompeteButtonLambda and navigationIcon the same as BackButtonLambda.
        // They must stay after those two are built, or they would copy null.
        title = CompeteButtonLambda;
        navigationIcon = BackButtonLambda;
    }
}
