/*
 * Saves settings through AppServices.repository inside a coroutine: kind 0 saves
 * NotificationPrefs, and any other kind saves PrivacySettings. The value read from prefsState is
 * passed to the repository's save call, and savingState is then set to false whether or not the
 * save succeeded. On success, the sent value goes into savedPrefs, savedFlag becomes true and
 * Success feedback is given. On failure, SoftReject feedback is given and errorMessage is set.
 */
package app.settings

import app.tutor.ui.Feedback
import app.tutor.ui.FeedbackType
import com.beltedex.shared.model.NotificationPrefs
import com.beltedex.shared.model.PrivacySettings
import app.navigation.routes.AppServices
import pa.y_2
import w0.x0_2

class SavePrefsCoroutine(
    val callback: Feedback,
    val prefsState: x0_2<Any?>,
    val savingState: x0_2<Any?>,
    val savedPrefs: x0_2<Any?>,
    val savedFlag: x0_2<Any?>,
    val errorMessage: x0_2<Any?>,
    val kind: Int
) : suspend (y_2) -> Unit {
    /** The compiled coroutine's form, which the Java launchers call: the continuation comes before the kind. */
    constructor(
        callback: Feedback,
        prefsState: x0_2<Any?>,
        savingState: x0_2<Any?>,
        savedPrefs: x0_2<Any?>,
        savedFlag: x0_2<Any?>,
        errorMessage: x0_2<Any?>,
        continuation: kotlin.coroutines.Continuation<*>?,
        kind: Int,
    ) : this(callback, prefsState, savingState, savedPrefs, savedFlag, errorMessage, kind)

    override suspend fun invoke(scope: y_2) {
        when (kind) {
            0 -> {
                val repository = AppServices.repository
                val prefs = prefsState.value as NotificationPrefs
                val saved = repository.saveNotificationPrefs(prefs)
                // This line is reached only once the save call returns; both outcomes then clear
                // the saving state before the result is checked.
                savingState.value = false
                if (saved) {
                    // prefsState is read before the suspending save, so savedPrefs gets the
                    // value that was sent, even if prefsState changed meanwhile.
                    savedPrefs.value = prefs
                    savedFlag.value = true
                    callback.perform(FeedbackType.Success)
                } else {
                    // On failure, savedPrefs and savedFlag are left untouched, so they keep the
                    // result of the last successful save.
                    callback.perform(FeedbackType.SoftReject)
                    errorMessage.value = "Couldn't save. Try again."
                }
            }

            else -> {
                val repository = AppServices.repository
                // If prefsState holds anything other than PrivacySettings, this cast throws
                // ClassCastException before any save is attempted.
                val settings = prefsState.value as PrivacySettings
                val saved = repository.savePrivacySettings(settings)
                savingState.value = false
                if (saved) {
                    savedPrefs.value = settings
                    savedFlag.value = true
                    callback.perform(FeedbackType.Success)
                } else {
                    callback.perform(FeedbackType.SoftReject)
                    errorMessage.value = "Couldn't save. Try again."
                }
            }
        }
    }
}
