package app.home

import android.speech.tts.TextToSpeech
import app.tutor.ui.Feedback
import com.beltedex.shared.model.TutorVoice
import w0.x0_2

/** The voice list's rows: SubjectListLambda's kind 3 over [voices]. */
@Suppress("UNCHECKED_CAST")
fun VoiceItemContent(voices: List<*>, handler: Feedback, tts: TextToSpeech?, current: x0_2<Any?>, selected: x0_2<Any?>) =
    SubjectListLambda(voices as List<TutorVoice>, handler, tts!!, current, selected)
