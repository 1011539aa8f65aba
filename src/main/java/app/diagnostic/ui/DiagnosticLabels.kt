package app.diagnostic.ui

/** A choice's click handler: it stores the choice id as the selected one (SetValueAction's job). */
typealias SelectChoiceAction = SetValueAction

/**
 * The diagnostic screen's four button labels under the keys that ComposableSingletons gives them:
 * ActionButtonContent's shared instances, in its order.
 */
object ContentLambda {
    @JvmField val instance887259183 = ActionButtonContent.RETRY_BUTTON
    @JvmField val instanceNeg637190224 = ActionButtonContent.SUBMIT_BUTTON
    @JvmField val instance512792039 = ActionButtonContent.SEE_UPDATED_BUTTON
    @JvmField val instanceNeg824900940 = ActionButtonContent.DONE_BUTTON
}

/** The Submit button's label as the choice form passes it: the screen's shared composable lambda. */
object ButtonLabels {
    @JvmField val SUBMIT_CONTENT: e1.h_2 = ComposableSingletons.lambdaNeg637190224
}
