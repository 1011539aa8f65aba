package app.navigation.routes

import androidx.compose.runtime.MutableState
import com.beltedex.shared.util.AuthBootstrapResult
import com.beltedex.shared.util.TokenRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

// Skipped while a result exists and the counter state is 0; otherwise restores
// the session with a 6 s limit, treating a timeout as offline.
class AuthBootstrapTimeoutTask(
    private val bootstrapState: MutableState<AuthBootstrapResult?>,
    private val timeoutState: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (bootstrapState.value != null && timeoutState.value == 0) return
        // AuthBootstrapTask never returns null, so null here means the 6,000 ms limit elapsed and
        // the restore was cancelled.
        val result = withTimeoutOrNull(6_000L, AuthBootstrapTask()) ?: AuthBootstrapResult.Offline("bootstrap_timeout")
        // The shared copy is written before the state.
        AppScreens.bootstrapResult = result
        bootstrapState.value = result
        // Mirror the token the bootstrap left in TokenRegistry.
        AppScreens.accessToken = TokenRegistry.accessToken
    }
}
