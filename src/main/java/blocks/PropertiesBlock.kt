package blocks

/**
 * A semantics block (app.dashboard.ScreenContentLambda, kind 27: the box that hosts a held content): it sets no
 * property, as no line gives it one.
 */
class PropertiesBlock(kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) = Unit
}
