/*
 * Holds a teaching plan as one immutable State inside a MutableStateFlow, which setPlan,
 * advanceCursor, patchStatus and reset replace whole on each change. The derived getters build a
 * new flow over that state on every read and share it in the scope given to attachScope. Without
 * an attached scope, each getter returns a flow frozen at its initial value, so attachScope has to
 * come before those reads. Progress counts micro-concepts by status string across all goals.
 */
package com.beltedex.shared.store

import com.beltedex.shared.util.currentTimeMillis
import com.beltedex.shared.voice.MicroConceptRow
import com.beltedex.shared.voice.TeachingGoal
import com.beltedex.shared.voice.WsInbound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * In-memory cache of the current teaching plan, with derived flows for the
 * current goal, its micro-concepts and the progress over the whole plan.
 */
class TeachingPlanStore {

    /**
     * Null until attachScope runs; each getter reads it at access time, not at construction.
     */
    private var _scope: CoroutineScope? = null

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    // Shares the flow in the attached scope; without a scope only the initial value is exposed.
    private fun <T> Flow<T>.stateInDefault(initial: T): StateFlow<T> = _scope?.let {
        // Eagerly starts collecting at once, so the shared value follows _state even with no
        // subscribers, for as long as the scope lives.
        stateIn(
            scope = it,
            started = SharingStarted.Eagerly,
            initialValue = initial
        )
    } ?: MutableStateFlow(initial)

    data class State(
        val goals: List<TeachingGoal> = emptyList(),
        val totalGoals: Int = 0,
        val cursor: Int = 0,
        val policyId: String? = null,
        val turn: Int = 0,
        val lastUpdateMs: Long = 0L
    )

    /** The goal at the current cursor, or null when the cursor is out of range. */
    val currentGoal: StateFlow<TeachingGoal?>
        get() = run {
            // Each access creates a fresh cold flow and a new eager collector. Collecting _state
            // first delivers its current value, so the shared flow catches up at once.
            val flow = kotlinx.coroutines.flow.flow {
                _state.collect { s ->
                    emit(s.goals.getOrNull(s.cursor))
                }
            }
            flow.stateInDefault(null)
        }

    val currentMicroConcepts: StateFlow<List<MicroConceptRow>>
        get() = run {
            val flow = kotlinx.coroutines.flow.flow {
                _state.collect { s ->
                    emit(s.goals.getOrNull(s.cursor)?.microConcepts ?: emptyList())
                }
            }
            flow.stateInDefault(emptyList())
        }

    data class Progress(
        val total: Int,
        val mastered: Int,
        val taught: Int,
        val fragile: Int,
        val partial: Int
    )

    val progress: StateFlow<Progress>
        get() = run {
            val flow = kotlinx.coroutines.flow.flow {
                _state.collect { s ->
                    var total = 0; var mastered = 0; var taught = 0; var fragile = 0; var partial = 0
                    // Statuses outside the four names still count toward total. For example,
                    // micro-concepts "mastered", "pending" and "taught" give total 3, mastered 1
                    // and taught 1.
                    for (g in s.goals) {
                        for (m in g.microConcepts) {
                            total++
                            when (m.status) {
                                "mastered" -> mastered++
                                "taught" -> taught++
                                "fragile" -> fragile++
                                "partial" -> partial++
                            }
                        }
                    }
                    emit(Progress(total, mastered, taught, fragile, partial))
                }
            }
            val initial = Progress(0, 0, 0, 0, 0)
            flow.stateInDefault(initial)
        }

    fun attachScope(scope: CoroutineScope) { _scope = scope }

    fun setPlan(msg: WsInbound.TeachingPlan) {
        // The message cursor is kept only if it indexes a goal; otherwise the first goal marked
        // "current" is used. If no goal is marked, indexOfFirst returns -1, which becomes 0. For
        // example, cursor 5 with statuses done, current, pending gives 1. An empty plan gives 0,
        // which currentGoal maps to null.
        val cursor = msg.cursor.takeIf { it in msg.goals.indices }
            ?: msg.goals.indexOfFirst { it.status == "current" }.coerceAtLeast(0)
        _state.value = State(
            goals = msg.goals,
            totalGoals = msg.totalGoals,
            cursor = cursor,
            policyId = msg.policyId,
            turn = msg.turn,
            lastUpdateMs = currentTimeMillis()
        )
    }

    fun advanceCursor(toIdx: Int) {
        val s = _state.value
        // An index outside the goals leaves the state untouched, so any call on an empty plan does
        // nothing.
        if (toIdx < 0 || toIdx >= s.goals.size) return
        // Every status is rewritten from position alone: moving to 1 of 3 goals gives done,
        // current, pending. Moving backward marks later goals pending again.
        val updatedGoals = s.goals.mapIndexed { i, g ->
            when {
                i < toIdx -> g.copy(status = "done")
                i == toIdx -> g.copy(status = "current")
                else -> g.copy(status = "pending")
            }
        }
        _state.value = s.copy(goals = updatedGoals, cursor = toIdx, lastUpdateMs = currentTimeMillis())
    }

    /**
     * Patches the status (and theta) of the micro-concept matching the
     * message's micro-concept id or key, limited to the message's concept
     * when one is given.
     */
    fun patchStatus(msg: WsInbound.MicroConceptStatus) {
        val s = _state.value
        if (s.goals.isEmpty()) return
        if (msg.microConceptId == null && msg.microConceptKey == null) return

        var patched = false
        // When conceptId is given, goals with another concept are skipped. Every matching
        // micro-concept in every remaining goal is patched, not just the first.
        val updatedGoals = s.goals.map { g ->
            if (msg.conceptId != null && g.conceptId != msg.conceptId) return@map g
            var goalPatched = false
            val updatedMcs = g.microConcepts.map { mc ->
                val idMatch = msg.microConceptId != null && mc.microConceptId == msg.microConceptId
                val keyMatch = msg.microConceptKey != null && mc.microConceptKey == msg.microConceptKey
                if (idMatch || keyMatch) {
                    goalPatched = true
                    // A null registeredTheta keeps the previous lastTheta.
                    mc.copy(status = msg.status, lastTheta = msg.registeredTheta ?: mc.lastTheta)
                } else mc
            }
            if (goalPatched) {
                patched = true
                g.copy(microConcepts = updatedMcs)
            } else g
        }
        // With no match, nothing is emitted and lastUpdateMs stays as it was.
        if (patched) {
            _state.value = s.copy(goals = updatedGoals, lastUpdateMs = currentTimeMillis())
        }
    }

    fun reset() {
        _state.value = State()
    }

    /**
     * Returns the current value without subscribing.
     */
    fun snapshot(): State = _state.value
}
