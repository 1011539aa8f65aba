package scene.state

/** How an annotation on the stage is drawn; the connector canvas draws arrows and circles. */
enum class AnnotationType { ARROW, CIRCLE, LABEL }

/** An annotation the scene shows: an arrow between two anchors, or a circle or label on one. */
data class ActiveAnnotation(
    val type: AnnotationType,
    val fromId: String,
    val toId: String? = null,
    val text: String? = null,
)
