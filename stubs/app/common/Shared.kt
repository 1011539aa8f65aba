// Stands in for app.common.Shared, R8's outline of kotlin.ranges' coerceIn under an app package.
package app.common

object Shared {
    @JvmStatic fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
