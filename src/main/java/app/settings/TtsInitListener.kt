/*
 * Once the engine reports status 0 (TextToSpeech.SUCCESS), sets its language to the default
 * locale; any other status, or an empty holder, does nothing.
 */
package app.settings

import android.speech.tts.TextToSpeech
import java.util.Locale
import kotlin.jvm.internal.Ref

class TtsInitListener(val ttsHolder: Ref.ObjectRef<TextToSpeech?>) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == 0) {
            // The engine is read from the holder at callback time, so it may be stored there after
            // this listener is built.
            ttsHolder.element?.setLanguage(Locale.getDefault())
        }
    }
}
