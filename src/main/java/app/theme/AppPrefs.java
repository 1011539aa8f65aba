package app.theme;

import android.content.SharedPreferences;

import sa.p0;
import sa.z_2;

public abstract class AppPrefs {
    /**
     * Null until assigned; this class never assigns it.
     */
    public static SharedPreferences preferences;
    public static final p0 systemFont = sa.i_2.b("system");
    /**
     * Wraps systemFont, the font created from "system".
     */
    public static final z_2 systemFontFamily = new z_2(AppPrefs.systemFont);

}
