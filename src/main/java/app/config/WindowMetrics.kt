/*
 * Holds a bounds value and a density and gives them value equality: two instances are equal only
 * when both the wrapped bounds and the density match.
 */
package app.config

import android.graphics.Rect

class WindowMetrics(
    val _bounds: b7.a_2,
    val density: Float
) {

    /**
     * Wraps the Rect in b7.a_2 before handing it to the primary constructor.
     */
    constructor(rect: Rect, density: Float) : this(b7.a_2(rect), density)

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            javaClass != other?.javaClass -> return false
            else -> {
                other as WindowMetrics

                return when {
                    _bounds != other._bounds -> false
                    else -> density == other.density
                }
            }
        }
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances share a hash.
     */
    override fun hashCode() = 31 * _bounds.hashCode() + density.hashCode()

    override fun toString() = "WindowMetrics(_bounds=$_bounds, density=$density)"
}
