/*
 * Creates five static e1.h_2 values at class load, each pairing a fixed int key with a content
 * object and false; four use ResultButtonContent values and one uses the shared
 * WalkthroughComposable.INSTANCE.
 */
package app.quiz;

public abstract class SpeechLambdas {

    public static final e1.h_2 lambda1 = new e1.h_2(-1376622594, ResultButtonContent.SubmitButton, false);

    public static final e1.h_2 lambda2 = new e1.h_2(1782255718, WalkthroughComposable.INSTANCE, false);

    public static final e1.h_2 lambda3 = new e1.h_2(916033373, ResultButtonContent.ConfirmSubmitButton, false);

    public static final e1.h_2 lambda4 = new e1.h_2(-2085456131, ResultButtonContent.SpeakAnswerButton, false);

    public static final e1.h_2 lambda5 = new e1.h_2(-151131201, ResultButtonContent.ContinueDefaultButton, false);
}
