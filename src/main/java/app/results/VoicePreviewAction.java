/*
 * Runs one of four click actions chosen by kind, and reads the three generic fields differently
 * for each. Kind 0 plays a PrimaryPress haptic and stores a GapItem in a MutableState. Kind 1
 * passes a subject name and a topic name to a Function2. Kind 2 plays a Toggle haptic and stores a
 * voice id. Any other kind, which the four-argument constructor sets as 3, previews a tutor voice
 * through TextToSpeech.
 */
package app.results;

import android.speech.tts.TextToSpeech;

import androidx.compose.runtime.MutableState;
import com.beltedex.shared.model.GapItem;
import com.beltedex.shared.model.SubjectInfo;
import com.beltedex.shared.model.TopicInfo;
import com.beltedex.shared.model.TutorVoice;
import app.tutor.ui.AppEvent;
import app.tutor.ui.HapticFeedback;
import java.util.Locale;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import logging.Logger2;
import ma.q_2;
import ma.x_2;
import app.review.ReviewComponents;

public final class VoicePreviewAction implements Function0 {
    public final int kind;
    /**
     * The meaning of callback, payload and state depends on kind. A mismatch between the stored
     * objects and kind leads to a ClassCastException when invoked.
     */
    public final Object callback;
    public final Object payload;
    public final Object state;

    /**
     * For the preview kind, payload holds the TextToSpeech and state holds the voice. This is the
     * reverse of kind 2, where payload is the voice and state is the MutableState. The scope
     * argument is not stored.
     */
    public VoicePreviewAction(HapticFeedback haptics, androidx.compose.foundation.lazy.LazyItemScope scope, TextToSpeech tts, TutorVoice voice) {
        this.kind = 3;
        this.callback = haptics;
        this.payload = tts;
        this.state = voice;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // The TextToSpeech may be null. In that case the haptic still plays, but
                    // setLanguage and speak are both skipped.
                    TextToSpeech tts = (TextToSpeech) this.payload;
                    Object obj = this.callback;
                    ((HapticFeedback) obj).playFeedback(AppEvent.PrimaryPress);
                    TutorVoice tutorVoice = (TutorVoice) this.state;
                    final String voiceLanguage = tutorVoice.getLanguage();
                    Object localeResult;
                    // Any Throwable raised while reading the country or building the Locale is
                    // caught and wrapped by ReviewComponents.wrapFailure.
                    try {
                        final String country = tutorVoice.getCountry();
                        // When q_2.a1 holds for the language, the default locale is used.
                        // Otherwise a language-plus-country Locale is built, or a language-only
                        // Locale when q_2.a1 holds for the country.
                        if (q_2.a1(voiceLanguage)) {
                            localeResult = Locale.getDefault();
                        } else if (!q_2.a1(country)) {
                            localeResult = new Locale(voiceLanguage, country);
                        } else {
                            localeResult = new Locale(voiceLanguage);
                        }
                    } catch (Throwable th) {
                        localeResult = ReviewComponents.wrapFailure(th);
                    }
                    // A locale that could not be built falls back to the default one.
                    Locale defaultLocale = Locale.getDefault();
                    // Only a Result.Failure is replaced by the default locale; any other stored
                    // value is cast to Locale.
                    Locale locale = (Locale) (localeResult instanceof Result.Failure ? defaultLocale : localeResult);
                    if (tts != null) {
                        tts.setLanguage(locale);
                    }
                    final String displayName = tutorVoice.getDisplayName();
                    String greeting;
                    // When x_2.J0 accepts the language against "hi" with the true flag, the
                    // greeting is in Hindi script; otherwise it is in English. Both fall back to a
                    // generic tutor phrase when q_2.a1 holds for the display name.
                    if (x_2.J0(voiceLanguage, "hi", true)) {
                        greeting = "नमस्ते! मैं " + (q_2.a1(displayName) ? "आपका ट्यूटर" : displayName) + " हूँ। चलिए, शुरू करते हैं।";
                    } else {
                        greeting = "Hi, I'm " + (q_2.a1(displayName) ? "your tutor" : displayName) + ". Let's get started.";
                    }
                    if (tts != null) {
                        // Mode 0 is TextToSpeech.QUEUE_FLUSH, so the preview replaces any speech
                        // already queued. The utterance id is built by Logger2.tag from
                        // "voice-preview-" and the voice id.
                        tts.speak(greeting, 0, null, Logger2.tag("voice-preview-", tutorVoice.getId()));
                    }
                    return Unit.INSTANCE;
                }
                ((HapticFeedback) this.callback).playFeedback(AppEvent.Toggle);
                ((MutableState) this.state).setValue(((TutorVoice) this.payload).getId());
                // For kind 2, the MutableState receives the voice id.
                return Unit.INSTANCE;
            }
            ((Function2) this.callback).invoke(((SubjectInfo) this.payload).getName(), ((TopicInfo) this.state).getName());
            // For kind 1, only the callback is invoked, with no haptic feedback.
            return Unit.INSTANCE;
        }
        ((HapticFeedback) this.callback).playFeedback(AppEvent.PrimaryPress);
        ((MutableState) this.state).setValue((GapItem) this.payload);
        return Unit.INSTANCE;
    }

    /**
     * The general constructor used for all kinds; kind must match the types placed in the three
     * fields.
     */
    public VoicePreviewAction(Object callback, Object payload, Object state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
        this.state = state;
    }
}
