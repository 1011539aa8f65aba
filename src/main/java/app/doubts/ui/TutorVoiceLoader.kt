/*
 * Loads tutor voice data into states the caller owns, in a way chosen by kind. Kinds 0 and 1
 * delegate to loadLibraryDocuments: kind 0 raises the busy flag around the call, and kind 1 skips
 * the call while the flag is set. Any other kind fetches voices and quota from the repository
 * directly. The first two kinds dereference busyState with !!, so they need the primary
 * constructor with a non-null flag; the secondary constructor passes null and fixes kind at 2.
 */
package app.doubts.ui

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.model.TutorVoice
import com.beltedex.shared.repository.VoiceQuota
import kotlinx.coroutines.CoroutineScope

class TutorVoiceLoader(
    private val kind: Int,
    private val repository: BelteDexRepo,
    private val busyState: MutableState<Boolean>?,
    private val voices: MutableState<List<TutorVoice>>,
    private val headline: MutableState<String?>,
    private val subtitle: MutableState<String?>,
    private val errorFlag: MutableState<Boolean>,
    private val quotaState: MutableState<VoiceQuota?>,
) {
    constructor(
        repository: BelteDexRepo,
        voices: MutableState<List<TutorVoice>>,
        headline: MutableState<String?>,
        subtitle: MutableState<String?>,
        errorFlag: MutableState<Boolean>,
        quotaState: MutableState<VoiceQuota?>,
    ) : this(2, repository, null, voices, headline, subtitle, errorFlag, quotaState)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                busyState!!.value = true
                loadLibraryDocuments(repository, voices, headline, subtitle, errorFlag, quotaState)
                busyState.value = false
            }

            1 -> if (!busyState!!.value) loadLibraryDocuments(
                repository,
                voices,
                headline,
                subtitle,
                errorFlag,
                quotaState
            )

            else -> {
                runCatching {
                    val response = repository.listVoices()
                    // Only active voices are kept, and the default voice id goes into both
                    // headline and subtitle; on failure the list is emptied while headline and
                    // subtitle keep their previous values.
                    voices.value = response.voices.filter { voice -> voice.isActive }
                    headline.value = response.defaultVoiceId
                    subtitle.value = response.defaultVoiceId
                }
                    .onFailure {
                        voices.value = emptyList()
                    }
                // The error flag is cleared whether or not the listing succeeded.
                errorFlag.value = false
                // A failed quota lookup leaves the previous value in place
                runCatching { quotaState.value = repository.getVoiceQuota() }
            }
        }
    }
}
