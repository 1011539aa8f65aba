package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import app.tutor.ui.LocalReduceMotion

/** The motion settings' composition locals, by the names the chapter's indicators read them by. */
object MotionLocals {
    /** True when the system's animator duration scale is 0 (MotionSettings.ProvideReducedMotion). */
    val reduceMotion: ProvidableCompositionLocal<Boolean> get() = LocalReduceMotion
}
