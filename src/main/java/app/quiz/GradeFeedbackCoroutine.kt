package app.quiz

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.audio.Earcons
import callbacks.EarconCallback
import app.tutor.ui.AppEvent
import app.tutor.ui.HapticFeedback
import com.beltedex.shared.model.GradeResult

/**
 * Plays the haptic and earcon for a new grade result, once per result. A correct answer
 * in [PracticeMode.BOSS] plays the completion earcon and, unless [reduceMotion] is set,
 * animates [progress] up to 1.
 */
internal suspend fun playGradeFeedback(
    haptics: HapticFeedback,
    mode: PracticeMode,
    reduceMotion: Boolean,
    progress: Animatable<Float, AnimationVector1D>,
    gradeResult: MutableState<GradeResult?>,
    feedbackPlayed: MutableState<Boolean>
) {
    // With no result yet, return before touching the flag so feedback still plays once a result
    // arrives.
    val result = gradeResult.value ?: return
    val correct = result.isCorrect
    if (feedbackPlayed.value) return
    // Set before the haptic and the animation, so a relaunch, even one cancelling the animation,
    // never replays feedback or resumes progress.
    feedbackPlayed.value = true
    haptics.perform(if (correct) AppEvent.Success else AppEvent.SoftReject)
    if (!correct || mode != PracticeMode.BOSS) {
        if (correct) {
            Earcons.enqueue("correct", EarconCallback(20))
            return
        }
        Earcons.enqueue("reject", EarconCallback(19))
        return
    }
    Earcons.enqueue("complete", EarconCallback(23))
    if (!reduceMotion) {
        progress.animateTo(1f, tween(durationMillis = 2200, easing = n.w_2.c))
    }
}
