// Stand-in for R8's ja.d_2 = kotlin.ranges.IntRange: Kotlin callers see the real type (its members under their
// real names).
@file:Suppress("ClassName")

package ja

typealias d_2 = IntRange
