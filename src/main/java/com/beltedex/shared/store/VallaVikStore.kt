/*
 * Keeps one immutable State in a StateFlow that each method replaces with an updated copy, while
 * observers only see the read-only state. load fills the snapshot from the repo. actOnUnit changes
 * the unit list before the repo call and restores the earlier state if the call throws or returns
 * false. undoLast reverses only a pending Hide, by running an Unhide through actOnUnit.
 * updatePreferences changes local preferences only after the repo reports success.
 */
package com.beltedex.shared.store

import app.learn.MemoryUnitAction
import app.learn.StudySection
import app.repo.BelteDexRepo
import com.beltedex.shared.model.VallaVikMastery
import com.beltedex.shared.model.VallaVikSnapshot
import com.beltedex.shared.model.ConfidencePattern
import com.beltedex.shared.model.TutorIdentity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/// Holds the Brain Map snapshot together with loading, error, section and
/// last-action state, and applies memory-unit actions to it.
class VallaVikStore(private val repo: BelteDexRepo) {

    data class PendingAction(
        val unitId: String,
        val action: MemoryUnitAction,
        val undoneAt: Long? = null,
    )

    data class State(
        val snapshot: VallaVikSnapshot = VallaVikSnapshot(
            viewerRole = "self",
            tutor = TutorIdentity(),
            mastery = VallaVikMastery(),
            memoryUnits = emptyList(),
            confidencePattern = ConfidencePattern(),
            preferences = emptyMap(),
        ),
        val isLoading: Boolean = false,
        val error: String? = null,
        val activeSection: StudySection = StudySection.Remembered,
        val pendingAction: PendingAction? = null,
    ) {
        /**
         * Because the default snapshot's role is "self", a store that has not loaded yet also
         * reports true.
         */
        val viewerIsSelf: Boolean get() = snapshot.viewerRole == "self"
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    suspend fun load(vallaVikId: Int, force: Boolean = false) {
        // A fetch is skipped only when units are present and no load is running. An empty unit
        // list, or a load still in progress, lets a new fetch start.
        if (!force && _state.value.snapshot.memoryUnits.isNotEmpty() && !_state.value.isLoading)
            return
        _state.value = _state.value.copy(isLoading = true, error = null)
        try {
            val snap = repo.fetchVallaVik(vallaVikId)
            _state.value = _state.value.copy(snapshot = snap, isLoading = false)
        } catch (e: Throwable) {
            // The snapshot from before the failed fetch is kept, and only the error message is
            // set.
            _state.value = _state.value.copy(
                isLoading = false,
                error = e.message ?: "Failed to load"
            )
        }
    }

    /// Applies the action to the unit locally, then persists it. Restores
    /// the prior state on failure. Returns whether the action succeeded.
    suspend fun actOnUnit(vallaVikId: Int, unitId: String, action: MemoryUnitAction): Boolean {
        // The whole prior State is the rollback point. Restoring it also brings back the earlier
        // pendingAction and drops any state changes made while the repo call was running.
        val prior = _state.value
        val newUnits = prior.snapshot.memoryUnits.map { u ->
            if (u.unitId != unitId) u
            else when (action) {
                MemoryUnitAction.Hide -> u.copy(hiddenFromTutor = true)
                MemoryUnitAction.Unhide -> u.copy(hiddenFromTutor = false)
                MemoryUnitAction.MarkIncorrect -> u.copy(correctionPending = true)
                // Delete leaves the unit as it is here, because the filter below removes it.
                MemoryUnitAction.Delete -> u
            }
        }
        // With units a, b, c, a Delete of b gives a, c. Every other action keeps the list length.
        val optimistic = if (action == MemoryUnitAction.Delete)
            newUnits.filter { it.unitId != unitId }
        else newUnits
        _state.value = prior.copy(
            snapshot = prior.snapshot.copy(memoryUnits = optimistic),
            pendingAction = PendingAction(unitId = unitId, action = action),
        )
        return try {
            val ok = repo.updateVallaVikMemory(vallaVikId, unitId, action)
            if (!ok) _state.value = prior.copy(error = "Update failed")
            ok
        } catch (e: Throwable) {
            _state.value = prior.copy(error = e.message ?: "Update failed")
            false
        }
    }

    suspend fun undoLast(vallaVikId: Int): Boolean {
        val last = _state.value.pendingAction ?: return false
        // The undo is recorded as a new Unhide pending action, so a second undoLast returns false.
        if (last.action != MemoryUnitAction.Hide) return false
        return actOnUnit(vallaVikId, last.unitId, MemoryUnitAction.Unhide)
    }

    suspend fun updatePreferences(vallaVikId: Int, prefs: Map<String, String>): Boolean {
        // An exception gives false without setting error.
        return try {
            val ok = repo.savePreferences(vallaVikId, prefs, merge = true)
            if (ok) {
                val prior = _state.value
                // Map plus lets the new keys win, so {a=1, b=2} + {b=3} gives {a=1, b=3}.
                _state.value = prior.copy(
                    snapshot = prior.snapshot.copy(preferences = prior.snapshot.preferences + prefs),
                )
            }
            ok
        } catch (_: Throwable) { false }
    }

    fun clearError() {
        _state.value = _state.value.copy(error = null)
    }

    fun setActiveSection(section: StudySection) {
        _state.value = _state.value.copy(activeSection = section)
    }
}
