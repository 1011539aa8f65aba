/*
 * Creates two static e1.h_2 values at class load, each pairing a fixed int key with a
 * ResultButtonContent value.
 */
package app.quiz;

public abstract class ThemeLambdas {

    public static final e1.h_2 lambda1 = new e1.h_2(367432413, ResultButtonContent.PracticeAgainButton, false);

    public static final e1.h_2 lambda2 = new e1.h_2(1404260635, ResultButtonContent.BackToHubButton, false);
}
