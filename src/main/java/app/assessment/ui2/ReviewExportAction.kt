package app.assessment.ui2

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.repo.BelteDexRepo
import app.session.ui.runComposable
import com.beltedex.shared.model.SessionReviewPayload
import kotlinx.coroutines.CoroutineScope

/** The session review's top-bar export click, ReviewScreenContent's name for PracticeTask over untyped states. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun TopBarActionClick(
    context: Context, sessionId: String, repository: BelteDexRepo, scope: CoroutineScope, snackbar: SnackbarHostState,
    payload: MutableState<Any?>, exporting: MutableState<Any?>,
): () -> Unit = PracticeTask(
    context, sessionId, repository, scope, snackbar,
    payload as MutableState<SessionReviewPayload?>, exporting as MutableState<Boolean>,
)

/**
 * The export button's icon: a spinner while [exporting] holds true, else the share icon, dimmed when the review
 * has nothing to export. [kind] is the slot number the compiled form passes.
 */
class ReviewExportIcon(@Suppress("UNUSED_PARAMETER") kind: Int, private val exporting: State<Any?>, private val hasContent: Boolean) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        if (exporting.value == true) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            val tint = LocalContentColor.current
            Icon(Icons.Filled.Share, "Export PDF", tint = if (hasContent) tint else tint.copy(alpha = 0.38f))
        }
    }
}
