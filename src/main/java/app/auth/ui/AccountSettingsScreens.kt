/*
 * Builds the account settings screens in Compose: choosing a tutor voice, changing the password or
 * deleting the account, and switching notifications. Each screen keeps its own remembered states
 * and coroutine scope. Clicks launch suspend work in that scope, and the results are written back
 * into those states, which redraws the screen. On the voice screen, the loader, the list content
 * and the Save button all read and write the same MutableState objects. The JvmName sets the class
 * name AccountSettingsScreensKt, which the Java wrapper AuthScreens calls.
 */
@file:JvmName("AccountSettingsScreensKt")

package app.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.doubts.ui.TutorVoiceLoader
import app.assessment.ui2.PracticeQuestionAction
import app.navigation.routes.AppScreens
import app.navigation.routes.TokenCheckTask
import app.navigation.routes.GraphBPage
import app.navigation.routes.SettingsTogglesPage
import app.navigation.routes.toggleRow
import app.navigation.routes.rememberHaptics
import app.settings.NotificationToggleAction
import app.theme.ThemeColors
import app.settings.TtsInitListener
import app.settings.VoiceSettingsListContent
import app.theme.AppColors
import android.speech.tts.TextToSpeech
import kotlin.jvm.internal.Ref
import com.beltedex.shared.model.TutorVoice
import com.beltedex.shared.repository.VoiceQuota
import com.beltedex.shared.model.NotificationPrefs
import kotlinx.coroutines.launch

/**
 * Route tutor_voice: the first commit's voice list (VoiceSettingsListContent: the header with its back arrow, the
 * quota card (QuotaCardContent kind 27), then a shimmer while TutorVoiceLoader kind 0 loads, the empty state, or a
 * row a voice whose radio picks it and whose play button says a greeting in it through the TextToSpeech here);
 * "Save voice" assigns the picked voice, and [onPlans] opens the subscription page for more minutes.
 */
@Composable
fun TutorVoiceScreen(onBack: () -> Unit, onPlans: () -> Unit) {
    // The repository is remembered, so a new one is made only when the screen enters composition
    // again.
    val repo = remember { AppScreens.createSessionRepository() }
    val busy = remember { mutableStateOf(false) }
    val voices = remember { mutableStateOf(emptyList<TutorVoice>()) }
    // current holds the voice already assigned and picked holds the radio selection, and Save
    // compares the two; both start null until the loader fills them.
    val current = remember { mutableStateOf<String?>(null) }
    val picked = remember { mutableStateOf<String?>(null) }
    val quota = remember { mutableStateOf<VoiceQuota?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // The application context is used so that the remembered speech engine is not bound to the
    // activity's context.
    val context = LocalContext.current.applicationContext
    val haptics = rememberHaptics()
    val tts = remember {
        // The listener gets the holder before the constructor returns, so it can reach the engine
        // through the holder once initialisation reports back.
        val holder = Ref.ObjectRef<TextToSpeech?>()
        holder.element = TextToSpeech(context, TtsInitListener(holder))
        holder.element!!
    }
    // The engine is remembered without keys, so this effect is not restarted, and shutdown runs
    // once, when the screen leaves composition.
    DisposableEffect(tts) { onDispose { tts.shutdown() } }
    // The loader runs once each time the screen enters composition; the fresh false state passed
    // here is not read anywhere else in this screen.
    LaunchedEffect(Unit) { TutorVoiceLoader(0, repo, busy, voices, current, picked, mutableStateOf(false), quota)(this) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onPlans) { Text("Get more minutes") }
        message.value?.let { Text(it, color = ThemeColors.TextSecondary()) }
        // This is null when nothing is picked or when the picked id is not in the loaded list.
        val voice = voices.value.firstOrNull { it.id == picked.value }
        Button(onClick = {
            scope.launch {
                // The voice counts as set only when one was picked and assignVoice returned
                // non-null. For example, with picked "v2" and current "v1", a success makes
                // current "v2", which disables Save again.
                val set = voice != null && repo.assignVoice(voice.id, "user") != null
                if (set) current.value = voice!!.id
                message.value = if (set) "Voice set to ${voice!!.displayName}" else "Couldn't change the voice"
            }
        }, enabled = voice != null && voice.id != current.value) { Text("Save voice") }
        // VoiceSettingsListContent takes MutableState<Any?>. Because the cast is unchecked, a
        // value of the wrong type written through it would not fail at this point.
        @Suppress("UNCHECKED_CAST")
        val list = VoiceSettingsListContent(quota as MutableState<Any?>, onPlans, onBack, AppColors.current,
            busy as MutableState<Any?>, voices as MutableState<Any?>, haptics, tts, current as MutableState<Any?>,
            picked as MutableState<Any?>)
        // weight(1f) gives the lazy list a bounded height, namely what is left below the button
        // and the message.
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) { list(this) }
    }
}

/**
 * Route settings_security: change the password (then the session ends), or delete the account
 * (TokenCheckTask kind 1; then [onAccountDeleted] leaves for login).
 */
@Composable
fun SecuritySettingsScreen(onBack: () -> Unit, onAccountDeleted: () -> Unit) {
    // Both passwords are kept as plain strings in remembered state and are cleared only when the
    // screen leaves composition.
    val current = remember { mutableStateOf("") }
    val next = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val confirmDelete = remember { mutableStateOf(false) }
    val changeError = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    GraphBPage("Security", onBack) {
        // The first commit's field (app.plan.ui.SettingsContent kind 2): its heading, the masked text; typing clears the error.
        app.plan.ui.CurrentPasswordField(current, changeError)
        OutlinedTextField(next.value, { next.value = it }, label = { Text("New password") },
            visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth())
        // PracticeQuestionAction (branch 2) launches ChangePasswordJob: SuspendActionTask.changePassword,
        // which on success shows "Password changed" and then ends the session (login).
        val haptics = rememberHaptics()
        // submitting disables the button while the change runs, and changed shows the
        // sign-in-again notice.
        val submitting = remember { mutableStateOf(false) }
        val changed = remember { mutableStateOf(false) }
        Button(
            onClick = PracticeQuestionAction(scope, changeError, submitting, haptics, {}, current, next, changed)::invoke,
            enabled = current.value.isNotBlank() && next.value.isNotBlank() && !submitting.value,
        ) { Text("Change password") }
        if (changed.value) Text("Password changed. Sign in again with the new password.", color = ThemeColors.TextSecondary())
        changeError.value?.let { Text(it, color = ThemeColors.error()) }
        message.value?.let { Text(it, color = ThemeColors.TextSecondary()) }
        // This only opens the dialog, so deleting the account always takes a second tap on "Delete
        // for good".
        TextButton(onClick = { confirmDelete.value = true }) { Text("Delete account", color = ThemeColors.error()) }
        if (confirmDelete.value) AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            text = { Text("This deletes your account and all your progress.", color = ThemeColors.error()) },
            confirmButton = {
                Button(onClick = {
                    scope.launch {
                        // Comparing with == true treats both null and false as a failed deletion.
                        val deleted = TokenCheckTask(1).invoke() == true
                        // On failure the dialog stays open, because confirmDelete is not reset,
                        // and the message appears under the buttons.
                        if (deleted) onAccountDeleted() else message.value = "Couldn't delete the account"
                    }
                }) { Text("Delete for good") }
            },
            dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text("Keep my account") } },
        )
    }
}

/**
 * Route settings_notifications (AuthScreens.LandingScreen, which no first-commit file holds): the notification
 * switches on the first commit's parts (ScreenLoadCoroutine 5, NotificationToggleAction 0-5, ResetPrefsAction 0: PUT
 * /api/user/notifications, "Preferences saved.").
 */
@Composable
fun NotificationSettingsScreen(onBack: () -> Unit) = SettingsTogglesPage("Notifications", 5, 0, null, 21, onBack) { settings, haptics, colors ->
    val p = settings.value as NotificationPrefs
    // Each row passes its index from 0 to 5 to NotificationToggleAction together with the matching
    // field of p. A row that is moved or added must keep its index paired with its own field.
    toggleRow(colors, p.emailNotifications, "Email notifications", "Updates to your inbox", NotificationToggleAction(haptics, settings, 0))
    toggleRow(colors, p.sessionReminders, "Session reminders", "A nudge when a planned session is due", NotificationToggleAction(haptics, settings, 1))
    toggleRow(colors, p.progressReports, "Progress reports", "How your readiness moved", NotificationToggleAction(haptics, settings, 2))
    toggleRow(colors, p.weeklyDigest, "Weekly digest", "A summary of your week", NotificationToggleAction(haptics, settings, 3))
    toggleRow(colors, p.marketingEmails, "Product news", "New features and offers", NotificationToggleAction(haptics, settings, 4))
    toggleRow(colors, p.pushNotifications, "Push notifications", "Alerts on this phone", NotificationToggleAction(haptics, settings, 5))
}
