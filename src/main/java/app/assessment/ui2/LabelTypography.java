/*
 * Holds eleven shared ComposableLambdaHolder instances. They wrap top-bar and back-navigation
 * lambdas from PracticeScreenLambda and quiz-builder items and buttons from QuizComposables, each
 * with a fixed integer and a false flag. Being static final, each holder is built once when the
 * class initializes, and every read returns the same object.
 */
package app.assessment.ui2;

import e1.ComposableLambdaHolder;

/**
 * Abstract with only static members, so it serves as a namespace and cannot be instantiated
 * directly.
 */
public abstract class LabelTypography {

    /**
     * Reading PracticeScreenLambda.customQuizTopBar here makes that class initialize first if it
     * has not yet.
     */
    public static final ComposableLambdaHolder buttonStyle =
            new ComposableLambdaHolder(-1735629335, PracticeScreenLambda.customQuizTopBar, false);
    public static final ComposableLambdaHolder chipStyle =
            new ComposableLambdaHolder(-1093521783, PracticeScreenLambda.backNavigation, false);
    public static final ComposableLambdaHolder tabStyle =
            new ComposableLambdaHolder(-217271295, QuizComposables.BuildQuizCard, false);
    public static final ComposableLambdaHolder captionStyle =
            new ComposableLambdaHolder(805621647, QuizComposables.DividerSpacerItem, false);
    public static final ComposableLambdaHolder overlineStyle =
            new ComposableLambdaHolder(-1324893246, QuizComposables.ClearAllTextButton, false);
    public static final ComposableLambdaHolder subtitleStyle =
            new ComposableLambdaHolder(-187971556, QuizComposables.NoTopicsCard, false);
    public static final ComposableLambdaHolder hintStyle =
            new ComposableLambdaHolder(293161514, QuizComposables.ArrowIconItem, false);
    public static final ComposableLambdaHolder errorStyle =
            new ComposableLambdaHolder(-220955449, QuizComposables.QuestionsItem, false);
    public static final ComposableLambdaHolder tooltipStyle =
            new ComposableLambdaHolder(1944077385, QuizComposables.DifficultyItem, false);
    public static final ComposableLambdaHolder menuStyle =
            new ComposableLambdaHolder(-185857077, QuizComposables.TimeLimitItem, false);
    public static final ComposableLambdaHolder footnoteStyle =
            new ComposableLambdaHolder(-1477360184, QuizComposables.SecondSpacerItem, false);

}
