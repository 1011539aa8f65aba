package app.assessment.ui2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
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
