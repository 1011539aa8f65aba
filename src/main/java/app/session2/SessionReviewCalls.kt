@file:JvmName("SessionReviewCalls")

package app.session2

import androidx.compose.runtime.Composer

/**
 * SessionReviewScreen in the compiled form that the route builder (explicit-composer Kotlin) calls; a
 * null view model takes the screen's default one.
 */
fun SessionReviewScreen(recallAssetKey: String?, onBack: () -> Unit, viewModel: PlaybackViewModel?, composer: Composer, changed: Int) =
    SessionReviewForm.show(recallAssetKey, onBack, viewModel, composer, changed)
