package hints

/** The hints offered for the current segment, and whether they are shown. */
data class HintState(val hints: List<String> = emptyList(), val visible: Boolean = false)
