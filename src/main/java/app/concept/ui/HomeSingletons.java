/*
 * Holds the two HomeContent layouts, each wrapped once at class load in a ComposableLambdaHolder
 * with a fixed key, so every caller reuses the same holder instances.
 */
package app.concept.ui;

import e1.ComposableLambdaHolder;

public abstract class HomeSingletons {
    public static final ComposableLambdaHolder HomeContentLambda;
    public static final ComposableLambdaHolder WelcomeContentLambda;

    static {
        HomeContentLambda = new ComposableLambdaHolder(1575915287, HomeContent.HomeScreen, false);

        WelcomeContentLambda = new ComposableLambdaHolder(-520335603, HomeContent.WelcomeScreen, false);
    }
}
