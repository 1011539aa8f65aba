package app.settings

import app.audio.Earcons
import app.session.ui.TutorGlobals

/**
 * The figure auto-zoom setting: the body of app.ui4.SwitchFunction's kind 9, compiled on its own while
 * SwitchFunction.kt (R8's merge of library lambdas) stays out. The in-memory flag updates first; MainActivity
 * reads "auto_zoom_figure" back at the next start.
 */
fun setFigureZoom(enabled: Boolean) {
    TutorGlobals.sheetVisible.value = enabled
    TutorGlobals.prefs?.edit()?.putBoolean("auto_zoom_figure", enabled)?.apply()
}

/** The sound-effects setting: Earcons plays none while it is off; MainActivity reads "sound_effects" back at the next start. */
fun setSoundEffects(enabled: Boolean) {
    Earcons.enabled = enabled
    Earcons.prefs?.edit()?.putBoolean("sound_effects", enabled)?.apply()
}
