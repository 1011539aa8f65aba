// Stand-in for androidx.activity.compose (Android-only): setContent hosts the composition on the headless
// device (device.ComposeHost); BackHandler hands on to Compose's own back handler; result launchers start
// the contract's Intent through the ComponentActivity and deliver its parsed result.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.backhandler.BackHandler as ComposeBackHandler
import androidx.compose.ui.platform.LocalContext
import device.ComposeHost

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    ComposeHost.install(this).setContent(content)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    ComposeBackHandler(enabled, onBack)
}

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val context: Context,
    val contract: ActivityResultContract<I, O>,
    private val onResult: State<(O) -> Unit>,
) {
    fun launch(input: I) {
        val known = contract.getSynchronousResult(context, input)
        if (known != null) {
            onResult.value(known)
            return
        }
        var c: Context? = context
        while (c !is ComponentActivity && c is ContextWrapper) c = c.baseContext
        val activity = c as? ComponentActivity ?: error("launcher is not in a ComponentActivity")
        activity.startForResult(contract.createIntent(context, input)) { code, data ->
            onResult.value(contract.parseResult(code, data))
        }
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val current = rememberUpdatedState(onResult)
    val context = LocalContext.current
    return remember(contract) { ManagedActivityResultLauncher(context, contract, current) }
}
