// Stands in for checks.Preconditions, a readable name of the runtime's precondition outline
// (throwIllegalArgumentException) that inlined weight() calls: throws IllegalArgumentException(message).
package checks

object Preconditions {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
