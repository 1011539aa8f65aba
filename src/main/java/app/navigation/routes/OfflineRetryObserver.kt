/*
 * Bumps a retry counter when a lifecycle owner starts after being created, but only if auth
 * bootstrap ended offline and the token registry allows a refresh. The shared boolean ref is armed
 * on ON_CREATE and cleared on the first start that meets these conditions. Later starts therefore
 * skip the retry until another ON_CREATE arms it again.
 */
package app.navigation.routes

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.beltedex.shared.util.AuthBootstrapResult
import com.beltedex.shared.util.TokenRegistry
import kotlin.jvm.internal.Ref

internal class OfflineRetryObserver(
    private val retried: Ref.BooleanRef,
    private val bootstrapResult: AuthBootstrapResult,
    private val retryCounter: MutableState<Int>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> retried.element = true
            Lifecycle.Event.ON_START -> {
                if (retried.element &&
                    bootstrapResult is AuthBootstrapResult.Offline &&
                    TokenRegistry.canRefresh()
                ) {
                    // Disarm before bumping, so a repeated ON_START without a new ON_CREATE cannot
                    // retry twice.
                    retried.element = false
                    retryCounter.value += 1
                }
            }
            else -> Unit
        }
    }
}
