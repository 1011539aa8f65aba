package app.assessment.ui2

/**
 * A lazy list's item key from its index, as LazyListScope.items(list, key) makes it: [keyOf] applied to the
 * item of [items] at that index (the key case of R8's merged one-argument lambdas, app.tutor.ui2.LambdaDispatcher
 * case 15, which stays out of the build for its library cases).
 */
class ItemKeyLambda(kind: Int, private val keyOf: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
