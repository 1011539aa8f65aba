package app.navigation.routes

/**
 * Coroutine bodies that work on a float. [kind] selects the body:
 * 0 reports the value to the repository, 1 scrolls a node by the given delta
 * and returns the consumed amount, 2 settles a sheet state with the value as velocity.
 */
class FloatValueCoroutine private constructor(
    val kind: Int,
    val value: Float,
    val target: Any?,
) {
    constructor(value: Float) : this(0, value, null)

    constructor(callback: r2.c_2) : this(1, 0f, callback)

    constructor(sheetState: t0.d8_2, velocity: Float) : this(2, velocity, sheetState)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // Failures are ignored.
                runCatching { practiceRepository().reportStudentLevel(level = value) }
                return Unit
            }
            1 -> {
                val delta = (argument as Number).toFloat()
                val callback = target as r2.c_2
                val scrollByOffset = checkNotNull(
                    callback.a.d.i.g(s2.m_2.e) as (suspend (q1.a_2) -> q1.a_2)?
                )
                // The result is only cast, so a different type fails here before any scrolling.
                callback.a.d.d(s2.v_2.v) as s2.k_2
                // Offset(0f, delta) packed as two float bit patterns.
                val packed = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
                val consumed = scrollByOffset(q1.a_2(packed))
                // Only the y part of the consumed offset is returned.
                return Float.fromBits((consumed.a and 0xffffffffL).toInt())
            }
            else -> {
                val velocity = value
                val state = (target as t0.d8_2).d
                val current = state.g.value
                val settleTarget = state.c(state.f(), velocity, current)
                // If the computed target is rejected, the state animates back to its current value
                // with the same velocity.
                if (state.d.invoke(settleTarget) as Boolean) {
                    state.a(settleTarget, p.h1_2.Default, u0.f_2(state, velocity, null))
                } else {
                    state.a(current, p.h1_2.Default, u0.f_2(state, velocity, null))
                }
                return Unit
            }
        }
    }
}
