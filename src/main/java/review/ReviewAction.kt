package review

/** A session review row's option button: hands the review to its callback (index 0 the first option, 1 the second). */
@Suppress("UNCHECKED_CAST")
class ReviewAction(private val callback: Any?, private val meta: Any?, index: Int) : () -> Unit {
    override fun invoke() {
        (callback as (Any?) -> Any?)(meta)
    }
}
