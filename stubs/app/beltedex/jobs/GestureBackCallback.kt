// Stands in for activity-compose's predictive-back callback (PredictiveBackHandler's OnBackPressedCallback) under an
// app name: its enabled flag, the back gesture in progress (cancelled when the callback is disabled) and the
// listener told of each change of the flag. Called members only.
package app.beltedex.jobs

import kotlinx.coroutines.Job

class GestureBackCallback(var enabled: Boolean) {
    var inProgress: Job? = null
    var onEnabledChanged: (() -> Unit)? = null
}
