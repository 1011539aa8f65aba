package app.theme;

import r1.c0_2;

/** The palette's base colours: background is the light theme's page background (AppTheme's light tokens). */
public final class BaseColors {

    public static final long background = c0_2.e(4294703345L);

    private BaseColors() {
    }
}
