package app.perf

import app.habits.HabitsRepository

/** Times the work done for a repository: reset marks the start of a new measurement. */
object PerformanceLogger {
    private val starts = HashMap<HabitsRepository, Long>()

    @JvmStatic
    fun reset(repo: HabitsRepository) {
        synchronized(starts) { starts[repo] = System.nanoTime() }
    }
}
