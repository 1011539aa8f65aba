package app.billing

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refreshes that a click launches (DataLoadAction kinds 5 and 6): kind 0 cancels the
 * subscription and reloads it ([refreshSubscription]), any other kind reloads the wallet's credits
 * ([refreshCount]); the three states go in the order that each function takes them.
 */
@Suppress("UNCHECKED_CAST")
class SubscriptionRefresher(
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> refreshSubscription(
            first as MutableState<com.beltedex.shared.model.BillingSubscription?>,
            second as MutableState<Boolean?>, third as MutableState<Boolean?>,
        )
        else -> refreshCount(first as MutableState<Int?>, second as MutableState<Boolean?>, third as MutableState<Boolean?>)
    }
}
