/*
 * Holds three shared ComposableLambdaHolder instances, each built once at class load from a fixed
 * key number, one of the ErrorScreenContent lambdas and false.
 */
package app.navigation.routes;

import e1.ComposableLambdaHolder;

public abstract class ComposableSingletons {
    public static final ComposableLambdaHolder smallStyle = new ComposableLambdaHolder(1563452843, ErrorScreenContent.retryButton, false);
    public static final ComposableLambdaHolder mediumStyle = new ComposableLambdaHolder(1813216429, ErrorScreenContent.backButton, false);
    public static final ComposableLambdaHolder largeStyle = new ComposableLambdaHolder(-968297601, ErrorScreenContent.lessonCard, false);
}
