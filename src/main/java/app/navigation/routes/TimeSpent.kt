package app.navigation.routes

import app.repo.BelteDexRepo
import app.session.SessionManager

/**
 * Records time spent studying (ProgressEmitter): no backend call takes it (api.md), so it is added to the total
 * kept on this device, in the session's prefs under "time_spent"; with no prefs it is dropped.
 */
@Suppress("UnusedReceiverParameter")
internal fun BelteDexRepo.recordTimeSpent(progress: Float) {
    val prefs = SessionManager.prefs ?: return
    prefs.edit().putFloat("time_spent", prefs.getFloat("time_spent", 0f) + progress).apply()
}
