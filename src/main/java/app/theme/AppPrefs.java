/*
 * Holds a static SharedPreferences field that stays null until assigned, plus a font flow built
 * from "system" and exposed through a read-only StateFlow view.
 */
package app.theme;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class AppPrefs {
    public static SharedPreferences preferences;
    public static final MutableStateFlow systemFont = sa.i_2.b("system");
    public static final StateFlow systemFontFamily = kotlinx.coroutines.flow.FlowKt.asStateFlow(AppPrefs.systemFont);

}
