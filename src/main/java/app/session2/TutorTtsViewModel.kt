package app.session2

import android.speech.tts.TextToSpeech
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.learn.ReviewCardData
import app.repo.BelteDexRepo
import com.beltedex.shared.model.SrsCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The spoken spaced-repetition review: holds the cards that app.ui3's loadReviewCards fills, reads the
 * current card aloud while speech is on, grades it with the backend and moves on to the next.
 */
class TutorTtsViewModel(val repository: BelteDexRepo, @JvmField val speaker: TextToSpeech) : ViewModel() {
    /** True while the cards load. */
    val playingState = MutableStateFlow(false)

    /** The due SRS cards behind itemsState when the load found any (empty for fallback cards). */
    var itemList: List<SrsCard> = emptyList()

    val itemsState = MutableStateFlow<List<ReviewCardData>>(emptyList())

    /** The current topic word shown over the cards. */
    val statusState = MutableStateFlow("")

    @JvmField
    val speechEnabledState = MutableStateFlow(true)

    /** How many cards were graded "again" (1) and "good" (3). */
    @JvmField
    val speedState = MutableStateFlow(0)
    @JvmField
    val pausedState = MutableStateFlow(0)

    /** The last grading message ("Reviewing tomorrow" ...). */
    val errorState = MutableStateFlow<String?>(null)

    val indexState = MutableStateFlow(0)

    /** Reads the current card's question aloud. */
    fun speak() {
        val card = itemsState.value.getOrNull(indexState.value) ?: return
        speaker.speak(card.question, TextToSpeech.QUEUE_FLUSH, null, card.id)
    }

    /** Reads the current card aloud when speech is on. */
    fun speakCurrent() {
        if (speechEnabledState.value) speak()
    }

    /** Records the grade of the current card when it is a due SRS card (gradeCard, which tells when it comes back). */
    fun grade(rating: Int) {
        val card = itemList.getOrNull(indexState.value) ?: return
        viewModelScope.launch { app.dashboard.gradeCard(this@TutorTtsViewModel, card, rating) }
    }

    /** Moves to the next card and reads it. */
    fun advance() {
        indexState.value = indexState.value + 1
        speakCurrent()
    }

    override fun onCleared() {
        speaker.stop()
        speaker.shutdown()
    }
}
