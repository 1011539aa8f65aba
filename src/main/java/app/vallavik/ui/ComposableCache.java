/*
 * Three static h_2 values created once at class load, each from a fixed number, a shared item, and
 * false.
 */
package app.vallavik.ui;

import e1.h_2;

public abstract class ComposableCache {
    public static final h_2 lightStyle = new h_2(-298108482, SpacerItem.flexSpacer, false);
    public static final h_2 darkStyle = new h_2(-1471838951, PlaceholderItem.instance, false);
    public static final h_2 accentStyle = new h_2(-2070367303, SpacerItem.wideSpacer, false);
}
