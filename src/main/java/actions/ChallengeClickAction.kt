package actions

/** A challenge card's click (kind 0 today's, 1 a weekly one): hands the challenge to the list's callback. */
@Suppress("UNCHECKED_CAST")
class ChallengeClickAction(private val onClick: Any?, private val challenge: Any?, kind: Int) : () -> Unit {
    override fun invoke() {
        (onClick as (Any?) -> Any?)(challenge)
    }
}
