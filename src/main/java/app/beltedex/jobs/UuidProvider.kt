/*
 * Three shared singletons. UUID_PROVIDER returns a new random UUID string on each call; both
 * NULL_PROVIDER objects always return null.
 */
package app.beltedex.jobs

import java.util.UUID

abstract class UuidProvider private constructor(
    private val arity: Int,
) : () -> Any? {
    companion object {
        val UUID_PROVIDER: UuidProvider = object : UuidProvider(0) {
            override fun invoke(): Any = UUID.randomUUID().toString()
        }
        val NULL_PROVIDER_ONE: UuidProvider = object : UuidProvider(1) {
            override fun invoke(): Any? = null
        }
        val NULL_PROVIDER_TWO: UuidProvider = object : UuidProvider(2) {
            override fun invoke(): Any? = null
        }
    }
}
