/*
 * Enters the mastery loop on each config: flags it active in store and voice manager, clears
 * mastered, resets the streak to zero and applies the pass streak and question cap.
 */
package com.beltedex.shared.store

import com.beltedex.shared.model.MasteryLoopConfig
import kotlinx.coroutines.flow.FlowCollector

internal class MasteryConfigCollector(
    private val store: SessionStore,
) : FlowCollector<MasteryLoopConfig> {
    override suspend fun emit(value: MasteryLoopConfig) {
        store._isInMasteryLoop.value = true
        store.voiceManager.setInMasteryLoop(true)
        store._masteryLoopMastered.value = false
        store._masteryProgress.value = store._masteryProgress.value.copy(
            currentStreak = 0,
            streakRequired = value.streakToPass,
            maxQuestions = value.maxQuestions,
        )
    }
}
