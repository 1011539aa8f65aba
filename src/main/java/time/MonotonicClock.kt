package time

/** Milliseconds from a monotonic source; only differences between readings mean anything. */
object MonotonicClock {
    fun nowMillis(): Long = System.nanoTime() / 1_000_000L
}
