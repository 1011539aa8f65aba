package app.doubts.ui

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.model.TutorVoice
import com.beltedex.shared.repository.VoiceQuota

/**
 * TutorVoiceLoader's reload (kinds 0 and 1): the active voices, the default voice id into [headline] and
 * [subtitle], [errorFlag] set when the listing fails, then the quota (a failed lookup keeps the old one).
 */
suspend fun loadLibraryDocuments(
    repository: BelteDexRepo,
    voices: MutableState<List<TutorVoice>>,
    headline: MutableState<String?>,
    subtitle: MutableState<String?>,
    errorFlag: MutableState<Boolean>,
    quotaState: MutableState<VoiceQuota?>,
) {
    try {
        val response = repository.listVoices()
        voices.value = response.voices.filter { it.isActive }
        headline.value = response.defaultVoiceId
        subtitle.value = response.defaultVoiceId
        errorFlag.value = false
    } catch (e: Exception) {
        errorFlag.value = true
    }
    runCatching { quotaState.value = repository.getVoiceQuota() }
}
