package app.session2

import androidx.compose.runtime.Composer

/**
 * SessionReviewScreen in the compiled form that graph B's route builder (explicit-composer Kotlin)
 * calls: the recording's key, the back action, no view model (the screen makes its own), the composer.
 */
fun SessionReviewScreen(recallAssetKey: String?, onBack: () -> Unit, viewModel: PlaybackViewModel?, composer: Composer, changed: Int) =
    app.navigation.routes.GraphBForms.sessionReplay(recallAssetKey, onBack, viewModel, composer, changed)
