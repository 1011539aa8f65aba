package app.plan.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.concept.ui.LessonScreenLambda
import app.navigation.routes.AppScreens
import app.navigation.routes.AssessmentAction
import app.navigation.routes.SaveCredentialsAction
import app.practice.ui.AssignmentUiHelpers
import app.theme.AppColors
import app.tutor.ui.pendingTutorLaunch

/**
 * The plan home's "Continue where you left off" card (LessonScreenLambda case 0, titled by the last lesson that
 * VoiceSessionStarter kept): with the microphone held, AssessmentAction's kind 0 starts a fresh session on the goal's
 * next concept (SessionStarter); else the card asks for it first and SaveCredentialsAction takes the answer: allowed, it
 * starts the same session; refused, it shows [MIC_REFUSED] under the card. The lesson then opens through [onOpen] on
 * graph B's session route; a failure shows SessionStarter's error under the card (LessonScreenLambda case 9).
 */
fun continueCard(goalId: Int, onOpen: Function1<Any?, Any?>, composer: Composer) {
    val content: @Composable () -> Unit = {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val busy = remember { mutableStateOf(false) }
        val activeSession = remember { mutableStateOf<String?>(null) }
        val concept = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<String?>(null) }
        val asking = remember { mutableStateOf(false) }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
            SaveCredentialsAction(MIC_REFUSED, asking, error, scope, busy, activeSession, goalId, context, concept)::invoke)
        val colors = AppColors.current
        LaunchedEffect(activeSession.value) {
            val sessionId = activeSession.value ?: return@LaunchedEffect
            // The lesson opens with its concept's name, as the other launches give the created session's (the starter keeps its id).
            val name = AppScreens.createSessionRepository().getSession(sessionId).conceptName.orEmpty()
            onOpen("session/$goalId/$sessionId?conceptName=${Uri.encode(name)}&subject=&conceptUuid=${concept.value}")
        }
        Card(
            onClick = {
                if (q0.d_2.h(context, "android.permission.RECORD_AUDIO") == 0) {
                    AssessmentAction(scope, busy, activeSession, goalId, context, concept, error).invoke()
                } else {
                    asking.value = true
                    launcher.launch("android.permission.RECORD_AUDIO")
                }
            },
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = colors.card),
        ) {
            val title = AssignmentUiHelpers.pendingTutorLaunch(context)?.conceptName.orEmpty()
            Box(Modifier.padding(16.dp)) { LessonScreenLambda(colors, title, 0).invoke(currentComposer, 1) }
        }
        error.value?.let { LessonScreenLambda(colors, it, 9).invoke(currentComposer, 1) }
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
}

/** What the Continue card shows when the learner refuses the microphone that a lesson talks through. */
private const val MIC_REFUSED = "Allow the microphone to talk with your tutor in a lesson."
