/*
 * Holds three shared ComposableLambdaHolder instances, each wrapping a top bar, back or
 * config-card lambda with a fixed integer and a false flag, created once at class initialization.
 */
package app.assessment.ui2;

import e1.ComposableLambdaHolder;

public abstract class HeadingTypography {

    public static final ComposableLambdaHolder headingLargeStyle =
            new ComposableLambdaHolder(1196066953, PracticeScreenLambda.mockExamTopBar, false);
    public static final ComposableLambdaHolder headingMediumStyle =
            new ComposableLambdaHolder(739090729, PracticeScreenLambda.backMockExam, false);
    public static final ComposableLambdaHolder headingSmallStyle =
            new ComposableLambdaHolder(1640443394, MasteryStaticContent.examConfigCard, false);

}
