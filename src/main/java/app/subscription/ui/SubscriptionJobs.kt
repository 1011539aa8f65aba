package app.subscription.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.billing.SubscriptionLoader
import app.billing.refreshCount
import app.billing.refreshSubscription
import app.navigation.routes.AppScreens
import app.theme.AppColors
import app.theme.ThemeColors
import com.beltedex.shared.model.BillingSubscription
import com.beltedex.shared.model.PaymentHistoryItem
import com.beltedex.shared.model.SubscriptionDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The subscription screen's jobs (app.billing's loader and refreshers) and the names under which it
// reads the model and the card tones.

/** The portal's subscription record (my-subscription's "subscription"). */
val BillingSubscription.detail: SubscriptionDetail? get() = subscription

/** The plan of the legacy record (plan_id). */
val BillingSubscription.plan: String? get() = legacyPlanId

/** The plan that the subscription record names (plan_code). */
val SubscriptionDetail.plan: String get() = planCode

/** The card tones: the muted panel, the card surface, and the primary tint that marks a notice. */
val ThemeColors.Panel: Color @Composable get() = AppColors.current.surfaceVariant
val ThemeColors.Surface: Color @Composable get() = AppColors.current.card
val ThemeColors.Tint: Color @Composable get() = AppColors.current.primarySoft

/** Loads the subscription, then the wallet's credits (the usage limit) and the payment history. */
@Suppress("UNCHECKED_CAST")
suspend fun loadSubscription(
    subscription: MutableState<BillingSubscription?>, error: MutableState<String?>, loading: MutableState<Boolean>,
    showUsage: MutableState<Boolean>, scanLimit: MutableState<Int?>, payments: MutableState<List<PaymentHistoryItem>>,
) = SubscriptionLoader(
    subscription, error, loading as MutableState<Boolean?>, showUsage as MutableState<Boolean?>, scanLimit,
    payments as MutableState<List<PaymentHistoryItem?>?>,
)

/** Loads the subscription again after a failed load. */
fun retrySubscriptionLoad(
    scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<String?>,
    subscription: MutableState<BillingSubscription?>,
) {
    loading.value = true
    error.value = null
    scope.launch {
        try {
            subscription.value = AppScreens.createSessionRepository().getSubscription()
        } catch (e: Throwable) {
            error.value = e.message
        } finally {
            loading.value = false
        }
    }
}

/** Cancels at the period's end, reloads the subscription, and closes the dialog. */
@Suppress("UNCHECKED_CAST")
fun cancelSubscription(
    scope: CoroutineScope, cancelling: MutableState<Boolean>, subscription: MutableState<BillingSubscription?>,
    showCancelDialog: MutableState<Boolean>,
) {
    cancelling.value = true
    scope.launch {
        refreshSubscription(subscription, showCancelDialog as MutableState<Boolean?>, cancelling as MutableState<Boolean?>)
    }
}

/** Reads the wallet's credits again (the purchase itself is made on the web pricing page). */
@Suppress("UNCHECKED_CAST")
fun buyTopUp(scope: CoroutineScope, buyBusy: MutableState<Boolean>, scanLimit: MutableState<Int?>, showUsage: MutableState<Boolean>) {
    buyBusy.value = true
    scope.launch {
        refreshCount(scanLimit, showUsage as MutableState<Boolean?>, buyBusy as MutableState<Boolean?>)
    }
}
