// Stands in for check.PreconditionCheck, a readable name of the Compose runtime's throwIllegalArgumentException outline
// (w.a_2) that an inlined weight() calls; throws as it does.
package check

object PreconditionCheck {
    @JvmStatic fun fail(message: String): Nothing = w.a_2.a(message)
}
