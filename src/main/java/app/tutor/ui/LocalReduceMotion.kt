package app.tutor.ui

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The reduced-motion flag that MotionSettings.ProvideReducedMotion provides around the app, under
 * the name that the Kotlin screens read it by.
 */
@Suppress("UNCHECKED_CAST")
val LocalReduceMotion: ProvidableCompositionLocal<Boolean>
    get() = MotionSettings.reducedMotionLocal as ProvidableCompositionLocal<Boolean>
