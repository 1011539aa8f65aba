// Stand-in for androidx.activity.compose (Android-only): setContent hosts the composition on the headless
// device (device.ComposeHost); BackHandler hands on to Compose's own back handler; result launchers are
// registered with the ComponentActivity's registry (binding.SerializerEntry: the registry, a key, the contract),
// which starts the contract's Intent and hands the parsed result to the key's callback.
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.backhandler.BackHandler as ComposeBackHandler
import androidx.compose.ui.platform.LocalContext
import app.beltedex.jobs.UuidProvider
import binding.SerializerEntry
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
    private val entry: SerializerEntry,
    private val onResult: State<(O) -> Unit>,
) {
    @Suppress("UNCHECKED_CAST")
    val contract: ActivityResultContract<I, O> get() = entry.factory as ActivityResultContract<I, O>

    fun launch(input: I) {
        val known = contract.getSynchronousResult(context, input)
        if (known != null) {
            onResult.value(known)
            return
        }
        val registry = entry.serializer ?: error("launcher is not in a ComponentActivity")
        registry.onLaunch(entry.name, contract.createIntent(context, input))
    }
}

/**
 * A launcher registered under a random key (UuidProvider's) kept across recreation, with the ComponentActivity's
 * registry when there is one.
 */
@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val current = rememberUpdatedState(onResult)
    val context = LocalContext.current
    val key = rememberSaveable { UuidProvider.UUID_PROVIDER() as String }
    return remember(contract) {
        var c: Context? = context
        while (c !is ComponentActivity && c is ContextWrapper) c = c.baseContext
        @Suppress("UNCHECKED_CAST")
        val entry = (c as? ComponentActivity)?.activityResultRegistry?.register(key, contract) { current.value(it as O) }
        ManagedActivityResultLauncher(context, entry ?: SerializerEntry(null, key, contract), current)
    }
}
