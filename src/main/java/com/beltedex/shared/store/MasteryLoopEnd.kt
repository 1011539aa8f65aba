package com.beltedex.shared.store

import com.beltedex.shared.util.Log

/** Ends the mastery loop on this side: the loop flags drop, the last grade stays on screen. */
internal fun SessionStore.endMasteryLoop(reason: String) {
    Log.d("SessionStore", "Mastery loop ended: $reason")
    _isInMasteryLoop.value = false
    voiceManager.setInMasteryLoop(false)
}

/** The lesson's focal figure is not carried past the end of the session. */
internal fun SessionStore.clearFocalAtSessionEnd() {
    _persistentFocal.value = null
}

/** Reports that the learner reached the loop's required streak. */
internal fun SessionStore.emitMasteryAchieved() {
    val progress = _masteryProgress.value
    recordUiEvent(
        "mastery_achieved",
        mapOf("session_id" to sessionId.value, "streak" to progress.currentStreak, "total_correct" to progress.totalCorrect),
    )
}
