/*
 * Builds five shared h_2 values, each pairing a fixed integer key with false and with a
 * SettingsActions lambda or the AssessmentComposables instance.
 */
package app.results;

import e1.h_2;

public abstract class PreviewLambdas {
    public static final h_2 scorePredictorLambda = new h_2(-335305494, SettingsActions.emptyItem, false);
    public static final h_2 scoreBackLambda = new h_2(1959269871, SettingsActions.loadingItem, false);
    public static final h_2 statusLambda = new h_2(4657926, AssessmentComposables.INSTANCE, false);
    public static final h_2 subjectLambda = new h_2(-1824248593, SettingsActions.subjectLabel, false);
    public static final h_2 voiceLambda = new h_2(1598885999, SettingsActions.spacerItem, false);
}
