// Stands in for checks.PreconditionCheck, R8's outlined require() failure under another name: checks.Preconditions.
package checks

object PreconditionCheck {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = Preconditions.throwIllegalArgument(message)
}
