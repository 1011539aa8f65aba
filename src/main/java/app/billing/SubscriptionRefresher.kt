/*
 * Two suspend handlers update Compose states after a subscription action. One cancels and reloads
 * the subscription, the other reloads wallet credits, and both end by clearing refreshingState.
 */
package app.billing

import androidx.compose.runtime.MutableState
import app.navigation.routes.AppScreens
import com.beltedex.shared.model.BillingSubscription

internal suspend fun refreshSubscription(
  subscriptionState: MutableState<BillingSubscription?>,
  hasSubscriptionState: MutableState<Boolean?>,
  refreshingState: MutableState<Boolean?>,
) {
  // This call is not wrapped, so if it throws, neither flag below is reset and the exception
  // reaches the caller.
  val revoked: Boolean = AppScreens.createSessionRepository().cancelSubscription()
  if (revoked) {
    subscriptionState.value = try {
      AppScreens.createSessionRepository().getSubscription()
    } catch (error: Throwable) {
      // If the reload fails, the current subscription is assigned back unchanged.
      subscriptionState.value
    }
  }
  // This runs whether or not revoked was true.
  hasSubscriptionState.value = false
  refreshingState.value = false
}

internal suspend fun refreshCount(
  countState: MutableState<Int?>,
  hasSubscriptionState: MutableState<Boolean?>,
  refreshingState: MutableState<Boolean?>,
) {
  countState.value = try {
    AppScreens.createSessionRepository().getWalletCredits()
  } catch (error: Throwable) {
    null
  }
  // A null count from a failed load sets this to true, while 0 credits sets it to false.
  hasSubscriptionState.value = countState.value == null
  refreshingState.value = false
}
