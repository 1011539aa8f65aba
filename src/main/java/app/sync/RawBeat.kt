package app.sync

/** Raw beat data. */
public data class RawBeat(
    val beatId: String,
    val index: Int,
    val startChar: Int,
    val endChar: Int,
    val revealGroups: List<String>,
    val highlightSvgIds: List<String>,
    val annotationHint: String?,
    val sacActions: List<SacActionData>,
)
