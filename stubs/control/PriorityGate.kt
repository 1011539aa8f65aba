// Stand-in for control.PriorityGate, an R8 pseudo-package copy of a library lock (its callers lock it with
// a MutatePriority as owner and ask isLocked()): hands on to kotlinx.coroutines' Mutex.
package control

import kotlinx.coroutines.sync.Mutex

class PriorityGate(private val mutex: Mutex = Mutex()) {
    suspend fun lock(owner: Any?) = mutex.lock(owner)

    fun isLocked(): Boolean = mutex.isLocked
}
