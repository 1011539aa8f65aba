// Stand-in for Compose's AndroidView (the Android UI's view interop, which the desktop Compose of this build lacks):
// the view is made once by [factory] from LocalContext and [update] runs on it after each composition; with no Android
// view tree to attach it to, it draws nothing and only takes the space that [modifier] gives it.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    SideEffect { update(view) }
    Box(modifier)
}
