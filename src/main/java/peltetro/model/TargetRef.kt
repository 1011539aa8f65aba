package peltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name is fully qualified. kind defaults to ANCHOR, and id has no default.
 */
@Serializable
@SerialName("com.beltedex.shared.peltetro.model.TargetRef")
data class TargetRef(
    val kind: TargetKind = TargetKind.ANCHOR,
    val id: String,
) {
    /** An anchor reference, as ConductorStore builds camera targets: TargetRef(id). */
    constructor(id: String) : this(TargetKind.ANCHOR, id)
}
