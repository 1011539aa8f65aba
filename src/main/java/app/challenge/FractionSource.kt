package app.challenge

/** A fraction read on demand (0 to 1), such as how far a sheet has been dragged. */
fun interface FractionSource {
    operator fun invoke(): Float
}
