package app.quiz

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.tutor.ui.AppEvent
import app.tutor.ui.HapticFeedback
import com.beltedex.shared.model.MCQQuestion
import kotlinx.coroutines.delay

/**
 * Counts the answer timer down once per second, gives a haptic warning at ten seconds
 * and, when time runs out, submits the selected answer or marks the question as expired.
 */
suspend fun runAnswerCountdown(
    question: MCQQuestion?,
    isAnswered: Boolean,
    haptics: HapticFeedback,
    onSubmit: (String) -> Unit,
    timeExpired: MutableState<Boolean>,
    secondsLeft: MutableIntState,
    warningShown: MutableState<Boolean>,
    isSubmitting: MutableState<Boolean>,
    hasSubmitted: MutableState<Boolean>,
    selectedAnswer: MutableState<String?>
) {
    if (question == null || isAnswered || timeExpired.value) {
        return
    }
    // A start value of zero or less skips the loop and goes straight to submit or expiry. Starting
    // at 30, the warning fires after 20 ticks and expiry comes at 30 seconds.
    while (secondsLeft.intValue > 0) {
        delay(1000L)
        secondsLeft.intValue = secondsLeft.intValue - 1
        if (secondsLeft.intValue == 10) {
            // The warningShown flag keeps a restarted countdown from repeating the haptic.
            if (!warningShown.value) {
                warningShown.value = true
                haptics.perform(AppEvent.SoftReject)
            }
        }
    }
    // Skipped if an answer was already submitted during the countdown. Both flags are set before
    // onSubmit so a second call cannot submit again.
    if (!isSubmitting.value && !hasSubmitted.value) {
        val str = selectedAnswer.value
        if (str != null) {
            isSubmitting.value = true
            hasSubmitted.value = true
            onSubmit(str)
        } else {
            timeExpired.value = true
        }
    }
}
