/*
 * Holds one shared static value built from SettingsItemContent.topUpLabel, created when the class
 * loads.
 */
package app.settings;

import e1.h_2;

public abstract class ButtonDefaults {
    public static final h_2 primaryButtonStyle = new h_2(-161891794, SettingsItemContent.topUpLabel, false);

}
