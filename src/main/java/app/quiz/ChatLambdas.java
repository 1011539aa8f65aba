/*
 * Creates static e1.h_2 values once, at class initialisation, each pairing a fixed int key with a
 * ResultButtonContent value and false; five are kept in public fields and one is built inside the
 * static block.
 */
package app.quiz;

public abstract class ChatLambdas {

    public static final e1.h_2 lambda1 = new e1.h_2(-817214119, ResultButtonContent.BitMoreTimeButton, false);

    public static final e1.h_2 lambda2 = new e1.h_2(-235568489, ResultButtonContent.SkipButton, false);

    public static final e1.h_2 lambda3 = new e1.h_2(184435711, ResultButtonContent.HintButton, false);

    // This instance is built but not kept.
    static {
        new e1.h_2(1133840512, ResultButtonContent.PracticeTopicButton, false);
    }

    public static final e1.h_2 lambda5 = new e1.h_2(263431958, ResultButtonContent.ContinueButton, false);

    public static final e1.h_2 lambda6 = new e1.h_2(-1803594808, ResultButtonContent.ContinueNextButton, false);
}
