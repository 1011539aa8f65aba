/*
 * Holds fourteen shared ComposableLambdaHolder instances wrapping navigation buttons, quiz
 * controls and assessment dialogs from PracticeScreenLambda and QuizComposables, each with a fixed
 * integer and a false flag. All are static final, so each holder is created once at class
 * initialization, and every reader shares the same object.
 */
package app.assessment.ui2;

import e1.ComposableLambdaHolder;

/**
 * Abstract with no instance members and used only for its static holders, so it cannot be
 * instantiated directly.
 */
public abstract class TypographyTokens {

    /**
     * Each initializer reads its lambda when this class initializes, so the holder keeps whatever
     * value that field has at that moment.
     */
    public static final ComposableLambdaHolder displayLargeStyle =
            new ComposableLambdaHolder(1084301307, PracticeScreenLambda.backButton, false);
    public static final ComposableLambdaHolder displayMediumStyle =
            new ComposableLambdaHolder(1462099182, PracticeScreenLambda.questionsIcon, false);
    public static final ComposableLambdaHolder displaySmallStyle =
            new ComposableLambdaHolder(-954820443, QuizComposables.PrevOutlinedButton, false);
    public static final ComposableLambdaHolder headlineLargeStyle =
            new ComposableLambdaHolder(766222695, QuizComposables.SubmitFilledButton, false);
    public static final ComposableLambdaHolder headlineMediumStyle =
            new ComposableLambdaHolder(1793302096, QuizComposables.NextButton, false);
    public static final ComposableLambdaHolder headlineSmallStyle =
            new ComposableLambdaHolder(-1043073812, QuizComposables.GoBackButtonAlt, false);
    public static final ComposableLambdaHolder titleLargeStyle =
            new ComposableLambdaHolder(-466973177, PracticeScreenLambda.closeButton, false);
    public static final ComposableLambdaHolder titleMediumStyle =
            new ComposableLambdaHolder(-2049402671, QuizComposables.LeaveTextButton, false);
    public static final ComposableLambdaHolder titleSmallStyle =
            new ComposableLambdaHolder(-1443627889, QuizComposables.ContinueTextButton, false);
    public static final ComposableLambdaHolder labelLargeStyle =
            new ComposableLambdaHolder(-136021654, PracticeScreenLambda.leaveAssessmentDialog, false);
    public static final ComposableLambdaHolder labelMediumStyle =
            new ComposableLambdaHolder(166865737, PracticeScreenLambda.saveProgressDialog, false);
    public static final ComposableLambdaHolder labelSmallStyle =
            new ComposableLambdaHolder(1070418229, QuizComposables.SubmitButton, false);
    public static final ComposableLambdaHolder bodyLargeStyle =
            new ComposableLambdaHolder(-577299066, QuizComposables.CancelTextButton, false);
    public static final ComposableLambdaHolder bodySmallStyle =
            new ComposableLambdaHolder(1901842337, PracticeScreenLambda.submitAssessmentDialog, false);

}
