// Stand-in for R8's short names of androidx.compose.ui.layout types in the decompiled code (the real types;
// u0_2 wraps the MeasurePolicy that BoxKt hands out).
@file:Suppress("ClassName", "unused")

package i2

import androidx.compose.ui.layout.MeasurePolicy

/** A MeasurePolicy as the decompiled code holds it (what BoxKt hands out). */
class u0_2(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is u0_2 && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

typealias x_2 = androidx.compose.ui.layout.LayoutCoordinates
typealias j1_2 = androidx.compose.ui.layout.Placeable
typealias i1_2 = androidx.compose.ui.layout.Placeable.PlacementScope
typealias w0_2 = androidx.compose.ui.layout.MeasureScope
typealias t0_2 = androidx.compose.ui.layout.Measurable
