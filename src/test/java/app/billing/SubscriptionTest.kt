package app.billing

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The subscription page of a paying learner, as the first commit's parts draw it: the plan with the web billing notice
 * (SubscriptionCancelSection), the payment (PaymentHistoryRow); a confirmed cancel leaves the plan set to cancel.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun aCancelledPlanShowsItsEndAndThePaymentStays() {
        val phone = newLearnerOnPhone("payer@example.org")
        server.setEntitlement("payer@example.org", true)
        phone.tap("Your progress")
        phone.tap("Settings")
        phone.tap("Subscription")
        phone.waitFor("Billing happens on web")
        phone.scroll("Payment history")
        phone.waitFor("INR 0.00")
        phone.scroll("Cancel subscription")
        phone.tap("Cancel subscription")
        phone.waitFor("Cancel subscription?")
        phone.tap("Cancel subscription")
        phone.waitFor("Your plan is set to cancel at the end of the current period.")
        phone.close()
    }

    /** An unpaid learner's page shows the free plan's card (PlanScreenContent kind 11) over the pricing panel. */
    @Test
    fun anUnpaidLearnersPageShowsTheFreePlan() {
        val phone = newLearnerOnPhone("free@example.org")
        phone.tap("Your progress")
        phone.tap("Settings")
        phone.tap("Subscription")
        phone.waitFor("Currently on Free")
        phone.waitFor("Upgrade for unlimited learning")
        phone.waitFor("Open pricing")
        phone.close()
    }
}
