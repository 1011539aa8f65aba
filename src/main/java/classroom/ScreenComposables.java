/*
 * Creates three ComposableLambdaHolder constants once, at class load. Each pairs a fixed key with
 * content: the classroom title, the back button, and DefaultContent.
 */
package classroom;

import e1.ComposableLambdaHolder;

public abstract class ScreenComposables {
    public static final ComposableLambdaHolder classroomLambda = new ComposableLambdaHolder(-1094430024, ScreenContent.classroomContent, false);
    public static final ComposableLambdaHolder backLambda = new ComposableLambdaHolder(549555736, ScreenContent.backButtonContent, false);
    public static final ComposableLambdaHolder defaultLambda = new ComposableLambdaHolder(1534733919, DefaultContent.INSTANCE, false);
}
