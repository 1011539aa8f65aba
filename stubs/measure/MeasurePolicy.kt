// Stands in for measure.MeasurePolicy, a readable name of androidx.compose.ui.layout.MeasurePolicy as the ui3 cards'
// decompiled code types a Box's policy; it is the real policy.
package measure

class MeasurePolicy internal constructor(private val policy: androidx.compose.ui.layout.MeasurePolicy) :
    androidx.compose.ui.layout.MeasurePolicy by policy {
    override fun equals(other: Any?) = other is MeasurePolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}
