// Stand-in for R8's short names of androidx.compose.ui.layout types in the decompiled code.
@file:Suppress("ClassName", "unused")

package i2

import androidx.compose.ui.layout.MeasurePolicy

/** A MeasurePolicy as the decompiled code holds it (what BoxKt hands out). */
class u0_2(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is u0_2 && other.policy == policy
    override fun hashCode() = policy.hashCode()
}
