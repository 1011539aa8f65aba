/*
 * Loads the subscription, wallet credits and payment history in turn into Compose states. Each
 * load catches its own errors, so one failure does not stop the rest.
 */
package app.billing

import androidx.compose.runtime.MutableState
import app.navigation.routes.AppScreens
import com.beltedex.shared.model.BillingSubscription
import com.beltedex.shared.model.PaymentHistoryItem

internal suspend fun SubscriptionLoader(
  subscriptionState: MutableState<BillingSubscription?>,
  errorMessageState: MutableState<String?>,
  loadingState: MutableState<Boolean?>,
  failedState: MutableState<Boolean?>,
  countState: MutableState<Int?>,
  plansState: MutableState<List<PaymentHistoryItem?>?>,
) {
  try {
    // On failure, the old subscription value stays and only the error message is stored. The
    // finally block clears loading even if the error handler throws.
    try {
      subscriptionState.value = AppScreens.createSessionRepository().getSubscription()
    } catch (error: Throwable) {
      errorMessageState.value = error.message
    }
  } finally {
    loadingState.value = false
  }
  // A credits failure sets failedState and stores a null count.
  countState.value = try {
    AppScreens.createSessionRepository().getWalletCredits()
  } catch (error: Throwable) {
    failedState.value = true
    null
  }
  // A history failure gives an empty list, which looks the same as having no payments.
  plansState.value = try {
    AppScreens.createSessionRepository().getPaymentHistory()
  } catch (error: Throwable) {
    emptyList()
  }
}
