/*
 * Defines the grade bands, each serialised under the lowercase name given beside it.
 */
package learn

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The learner's school grade band. */
@Serializable
enum class GradeRange {
    /**
     * JSON carries these serial names, not the constant names.
     */
    @SerialName("k5") K5,
    @SerialName("g1_5") G1_5,
    @SerialName("g3_5") G3_5,
    @SerialName("g6_8") G6_8,
    @SerialName("g9_10") G9_10,
    @SerialName("g11_12") G11_12,
}
