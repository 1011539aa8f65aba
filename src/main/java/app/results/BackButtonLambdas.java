/*
 * Builds four shared h_2 values, each from a fixed integer key, a lambda taken from ScreenLambda
 * or SettingsActions, and false.
 */
package app.results;

import e1.h_2;

public abstract class BackButtonLambdas {
    public static final h_2 scorePredictorButton = new h_2(-1886772834, ScreenLambda.scorePredictor, false);
    public static final h_2 backButton = new h_2(1126833406, ScreenLambda.back, false);
    public static final h_2 statusButton = new h_2(-1203276024, SettingsActions.retryButton, false);
    public static final h_2 subjectButton = new h_2(592584709, SettingsActions.fixButton, false);
}
