/*
 * Holds fourteen shared ComposableLambdaHolder instances. Each one pairs a fixed integer and a
 * false flag with a button, icon or dialog lambda taken from QuizComposables, PracticeScreenLambda
 * or MasteryStaticContent. The fields are static and final, so each holder is created once when
 * the class is first initialized, and every reader gets that same object rather than a new wrapper
 * per use.
 */
package app.assessment.ui2;

import e1.ComposableLambdaHolder;

/**
 * Abstract and without instance members, so it cannot be instantiated directly and serves only as
 * a container for the static holders below.
 */
public abstract class BodyTypography {

    /**
     * Each initializer reads a lambda field from another class, which makes that class initialize
     * first. The integer is passed through unchanged to the holder.
     */
    public static final ComposableLambdaHolder titleStyle =
            new ComposableLambdaHolder(1103666419, QuizComposables.EndSessionButton, false);
    public static final ComposableLambdaHolder subheadingStyle =
            new ComposableLambdaHolder(-2072497929, QuizComposables.ContinueOutlinedButton, false);
    public static final ComposableLambdaHolder bodyMediumStyle =
            new ComposableLambdaHolder(1822289606, PracticeScreenLambda.exitIcon, false);
    public static final ComposableLambdaHolder bodyTextStyle =
            new ComposableLambdaHolder(-183201273, PracticeScreenLambda.endPracticeDialog, false);
    public static final ComposableLambdaHolder captionSmallStyle =
            new ComposableLambdaHolder(2106275144, PracticeScreenLambda.endEarlyDialog, false);
    public static final ComposableLambdaHolder labelStyle =
            new ComposableLambdaHolder(1482627158, PracticeScreenLambda.backPracticeButton, false);
    public static final ComposableLambdaHolder linkStyle =
            new ComposableLambdaHolder(-86738104, PracticeScreenLambda.endSessionButton, false);
    public static final ComposableLambdaHolder emphasisStyle =
            new ComposableLambdaHolder(-879501009, QuizComposables.ViewPlansButton, false);
    public static final ComposableLambdaHolder codeStyle =
            new ComposableLambdaHolder(-1409372970, MasteryStaticContent.backButton, false);
    public static final ComposableLambdaHolder quoteStyle =
            new ComposableLambdaHolder(-443431885, QuizComposables.RetryButton, false);
    public static final ComposableLambdaHolder listStyle =
            new ComposableLambdaHolder(1228486069, QuizComposables.TryAnotherConceptButton, false);
    public static final ComposableLambdaHolder sectionStyle =
            new ComposableLambdaHolder(1233832675, QuizComposables.ContinueFilledButton, false);
    public static final ComposableLambdaHolder pillStyle =
            new ComposableLambdaHolder(-423275582, QuizComposables.ContinueButtonAlt, false);
    public static final ComposableLambdaHolder badgeStyle =
            new ComposableLambdaHolder(218055110, QuizComposables.SkipTextButton, false);

}
