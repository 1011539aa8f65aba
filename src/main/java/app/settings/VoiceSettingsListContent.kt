/*
 * Adds the voice settings items to the scope in a fixed order: a top item, an optional quota card,
 * a header, and then either a loading item, an empty state or one item per voice. Each state
 * holder is read while the list content runs, and the items get the callbacks, theme, TTS engine
 * and selection states they need.
 */
package app.settings

import app.theme.AppColors
import android.speech.tts.TextToSpeech
import app.ui.compose.QuotaCardContent
import app.tutor.ui.Feedback
import com.beltedex.shared.repository.VoiceQuota
import app.home.VoiceItemContent
import app.plan.ui.EmptyStateContent
import app.results.HeaderContent
import app.session2.IndexedContentTypes
import app.screen.ItemKeys
import w0.x0_2
import app.vallavik.ui.IndexedKeys

class VoiceSettingsListContent(
    private val voiceQuotaState: x0_2<Any?>,
    private val onPlayVoice: () -> Unit,
    private val onSelectVoice: () -> Unit,
    private val theme: AppColors,
    private val loadingState: x0_2<Any?>,
    private val voicesState: x0_2<Any?>,
    private val saveCallback: Feedback,
    private val tts: TextToSpeech?,
    private val selectedState: x0_2<Any?>,
    private val previewState: x0_2<Any?>,
) : Function1<x.f_2, Unit> {
    override fun invoke(scope: x.f_2) {
        x.f_2Kt.p(scope, null, VoiceListSingletons.topContent, 3)
        val voiceQuota = voiceQuotaState.value as VoiceQuota?
        if (voiceQuota != null) {
            val quotaContent = QuotaCardContent(27, voiceQuota, onPlayVoice)
            x.f_2Kt.p(scope, null, e1.h_2(-213073147, quotaContent, true), 3)
        }
        val headerContent = HeaderContent(onSelectVoice, theme, 4)
        x.f_2Kt.p(scope, null, e1.h_2(1070145351, headerContent, true), 3)
        // Loading takes precedence: while loadingState is true, voicesState is not read at all.
        if (loadingState.value as Boolean) {
            x.f_2Kt.r(scope, 3, null, VoiceListSingletons.loadingItem, 6)
        } else {
            // An empty list gets a single empty-state item instead of zero voice items.
            if ((voicesState.value as List<*>).isEmpty()) {
                val emptyContent = EmptyStateContent(theme, 4)
                x.f_2Kt.p(scope, null, e1.h_2(-286055852, emptyContent, true), 3)
            } else {
                val voices = voicesState.value as List<*>
                // Keys, content types and item content all read the same voices list, so the key
                // and content for index i refer to the same voice, and size comes from that list
                // too.
                val keySelector = ItemKeys(8)
                val size = voices.size
                val keys = IndexedKeys(1, keySelector, voices)
                val contentTypes = IndexedContentTypes(11, voices)
                val itemContent = VoiceItemContent(voices, saveCallback, tts, selectedState, previewState)
                scope.q(size, keys, contentTypes, e1.h_2(802480018, itemContent, true))
            }
        }
    }
}
