@file:JvmName("AccountSettingsScreensKt")

package app.auth.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.assessment.ui2.PracticeQuestionAction
import app.navigation.routes.AppScreens
import app.navigation.routes.TokenCheckTask
import app.tutor.ui.HapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import app.navigation.routes.GraphBPage
import app.navigation.routes.ListRow
import app.navigation.routes.LoadedList
import app.navigation.routes.SwitchRow
import app.theme.ThemeColors
import com.beltedex.shared.model.NotificationPrefs
import kotlinx.coroutines.launch

/**
 * Route tutor_voice: the tutor's voices (a tap assigns one) and this month's voice minutes;
 * [onPlans] opens the subscription page for more minutes.
 */
@Composable
fun TutorVoiceScreen(onBack: () -> Unit, onPlans: () -> Unit) {
    val repo = remember { AppScreens.createSessionRepository() }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    GraphBPage("Tutor voice", onBack) {
        LoadedList(Unit, "", { listOf(repo.getVoiceQuota()) }) { quota ->
            ListRow("Voice minutes", "${quota.minutesRemaining.toInt()} of ${(quota.monthlyMinutes + quota.purchasedMinutes).toInt()} minutes left")
        }
        TextButton(onClick = onPlans) { Text("Get more minutes") }
        message.value?.let { Text(it, color = ThemeColors.TextSecondary()) }
        LoadedList(Unit, "No voices available", { repo.listVoices().voices.filter { it.isActive } }) { voice ->
            ListRow(voice.displayName, listOf(voice.language, voice.voiceDescription).filter { it.isNotBlank() }.joinToString(" · ")) {
                scope.launch {
                    message.value = if (repo.assignVoice(voice.id, "user") != null) "Voice set to ${voice.displayName}" else "Couldn't change the voice"
                }
            }
        }
    }
}

/**
 * Route settings_security: change the password (then the session ends), or delete the account
 * (TokenCheckTask kind 1; then [onAccountDeleted] leaves for login).
 */
@Composable
fun SecuritySettingsScreen(onBack: () -> Unit, onAccountDeleted: () -> Unit) {
    val current = remember { mutableStateOf("") }
    val next = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val confirmDelete = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    GraphBPage("Security", onBack) {
        OutlinedTextField(current.value, { current.value = it }, label = { Text("Current password") },
            visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth())
        OutlinedTextField(next.value, { next.value = it }, label = { Text("New password") },
            visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth())
        // PracticeQuestionAction (branch 2) launches ChangePasswordJob: SuspendActionTask.changePassword,
        // which on success shows "Password changed" and then ends the session (login).
        val context = LocalContext.current
        val local = LocalHapticFeedback.current
        val haptics = remember(context) { HapticFeedback(context, false, object : z1.a_2, androidx.compose.ui.hapticfeedback.HapticFeedback by local {}) }
        val submitting = remember { mutableStateOf(false) }
        val changed = remember { mutableStateOf(false) }
        val changeError = remember { mutableStateOf<String?>(null) }
        Button(
            onClick = PracticeQuestionAction(scope, changeError, submitting, haptics, {}, current, next, changed)::invoke,
            enabled = current.value.isNotBlank() && next.value.isNotBlank() && !submitting.value,
        ) { Text("Change password") }
        if (changed.value) Text("Password changed. Sign in again with the new password.", color = ThemeColors.TextSecondary())
        changeError.value?.let { Text(it, color = ThemeColors.error()) }
        message.value?.let { Text(it, color = ThemeColors.TextSecondary()) }
        if (!confirmDelete.value) {
            TextButton(onClick = { confirmDelete.value = true }) { Text("Delete account", color = ThemeColors.error()) }
        } else {
            Text("This deletes your account and all your progress.", color = ThemeColors.error())
            Button(onClick = {
                scope.launch {
                    val deleted = TokenCheckTask(1).invoke() == true
                    if (deleted) onAccountDeleted() else message.value = "Couldn't delete the account"
                }
            }) { Text("Delete for good") }
            TextButton(onClick = { confirmDelete.value = false }) { Text("Keep my account") }
        }
    }
}

/** Route settings_notifications: the notification preferences, each change saved at once. */
@Composable
fun NotificationSettingsScreen(onBack: () -> Unit) {
    val repo = remember { AppScreens.createSessionRepository() }
    val prefs = remember { mutableStateOf<NotificationPrefs?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        prefs.value = try { repo.getNotificationPrefs() } catch (e: Exception) { message.value = e.message; NotificationPrefs() }
    }
    GraphBPage("Notifications", onBack) {
        val p = prefs.value ?: return@GraphBPage Text("Loading…", color = ThemeColors.TextSecondary())
        fun save(n: NotificationPrefs) {
            prefs.value = n
            scope.launch { message.value = if (repo.saveNotificationPrefs(n)) "Saved" else "Couldn't save" }
        }
        SwitchRow("Push notifications", p.pushNotifications) { save(p.copy(pushNotifications = it)) }
        SwitchRow("Email notifications", p.emailNotifications) { save(p.copy(emailNotifications = it)) }
        SwitchRow("Session reminders", p.sessionReminders) { save(p.copy(sessionReminders = it)) }
        SwitchRow("Progress reports", p.progressReports) { save(p.copy(progressReports = it)) }
        SwitchRow("Weekly digest", p.weeklyDigest) { save(p.copy(weeklyDigest = it)) }
        SwitchRow("Product news", p.marketingEmails) { save(p.copy(marketingEmails = it)) }
        message.value?.let { Text(it, color = ThemeColors.TextSecondary()) }
    }
}
