package app.theme

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The theme the learner chose: "light", "dark" or "system", loaded by MainActivity from the
 * beltedex_theme preferences and read by the root theme.
 */
object ThemePrefs {
    @JvmField
    var prefs: SharedPreferences? = null

    @JvmField
    val themeMode = MutableStateFlow("system")

    /** The chosen mode, under the name that the appearance setting writes. */
    val mode: MutableStateFlow<String> get() = themeMode
}

/** ThemePrefs under the name that the appearance setting writes through. */
typealias ThemeSettings = ThemePrefs
