package app.root

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.auth.linkSlot
import app.navigation.routes.ErrorComposables
import app.quiz.StoreFactory
import app.session.ContentLambdas
import app.session.CrashReporter
import app.session.SessionManager

/**
 * The content inside the app's theme: THIRD_CONTENT provides the reduced-motion setting around
 * the surface, which holds the app's navigation (SECOND_CONTENT → FIRST_CONTENT → AppNavigation);
 * over it, the start's notices ([StartNotices]).
 */
@Suppress("UNCHECKED_CAST")
val RootContent: @Composable () -> Unit = {
    (ContentLambdas.THIRD_CONTENT as @Composable () -> Unit)()
    StartNotices()
}

@Suppress("UNCHECKED_CAST")
private fun slot(holder: Any): @Composable () -> Unit = holder as @Composable () -> Unit

/**
 * The start's notices, in ErrorComposables' parts: after a crash that this start found (CrashReporter.uploadEnabled,
 * which the crash-report upload sets), "BelteDex closed unexpectedly" with its OK (StoreFactory 19; a dismissal is
 * StoreFactory 20); and while the session's secure storage can't be made (SessionManager.prefsUnavailableFlow), "Can't
 * save your sign-in" until its "Got it".
 */
@Composable
private fun StartNotices() {
    val storageUnavailable = SessionManager.prefsUnavailableFlow.collectAsState().value
    val storageNoticeSeen = rememberSaveable { mutableStateOf(false) }
    if (CrashReporter.uploadEnabled.value) {
        AlertDialog(
            onDismissRequest = remember { StoreFactory(20) as () -> Unit },
            confirmButton = slot(ErrorComposables.errorClosedLambda),
            title = slot(ErrorComposables.errorSignInLambda),
            text = slot(ErrorComposables.errorSaveLambda),
        )
    } else if (storageUnavailable && !storageNoticeSeen.value) {
        AlertDialog(
            onDismissRequest = { storageNoticeSeen.value = true },
            confirmButton = { TextButton({ storageNoticeSeen.value = true }, content = linkSlot(ErrorComposables.errorStorageLambda)) },
            title = slot(ErrorComposables.errorRestartLambda),
            text = slot(ErrorComposables.errorDefaultLambda),
        )
    }
}
