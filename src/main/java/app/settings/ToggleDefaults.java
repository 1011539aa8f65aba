/*
 * Holds two shared static values, one built from SettingsItemContent.itemSpacer and one from
 * SpacerItemContent.INSTANCE.
 */
package app.settings;

import e1.h_2;

public abstract class ToggleDefaults {
    public static final h_2 notificationToggleStyle = new h_2(141583952, SettingsItemContent.itemSpacer, false);
    public static final h_2 privacyToggleStyle = new h_2(510345652, SpacerItemContent.INSTANCE, false);

}
