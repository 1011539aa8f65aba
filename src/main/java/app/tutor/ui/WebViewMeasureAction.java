/*
 * Packs three separate no-argument actions into one class; each constructor fixes mode and fills
 * the shared fields with its own types. Mode 0 asks a NonTouchWebView for its content height and,
 * optionally, its width. Mode 1 forwards a string and an optional concept id to a callback. Mode 2
 * copies an ArtifactMeta value into a state and optionally runs a follow-up.
 */
package app.tutor.ui;

import com.beltedex.shared.repository.ActiveVoiceSession;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ink.path.ArtifactMeta;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class WebViewMeasureAction implements Function0 {
    /**
     * target and callback hold different types in each mode, and invoke casts them back to the
     * types the matching constructor stored. delayMs is the yes-or-no switch for each mode.
     */
    public final Object callback;
    public final boolean delayMs;
    public final int mode;
    public final MutableState state;
    public final Object target;

    public WebViewMeasureAction(boolean z, Function2 function2, String str, MutableState mutableState) {
        this.mode = 1;
        this.delayMs = z;
        this.target = function2;
        this.callback = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Object obj = this.target;
        boolean z = this.delayMs;
        MutableState mutableState = this.state;
        Object obj2 = this.callback;
        switch (i) {
            case 0:
                MutableState mutableState2 = (MutableState) obj2;
                NonTouchWebView nonTouchWebView = (NonTouchWebView) obj;
                // evaluateJavascript is asynchronous, so invoke returns before either measurement
                // arrives. FloatParseCallback later raises the height and width states only when
                // the new value is larger.
                nonTouchWebView.evaluateJavascript("(function(){return document.body.scrollHeight;})()", new FloatParseCallback(mutableState, 0));
                if (z) {
                    nonTouchWebView.evaluateJavascript("(function(){return document.body.scrollWidth;})()", new FloatParseCallback(mutableState2, 1));
                }
                return unit;
            case 1:
                String str = null;
                // The concept id is sent only when the flag is set and a session is present;
                // otherwise the callback's second argument is null.
                if (z) {
                    ActiveVoiceSession activeVoiceSession = (ActiveVoiceSession) mutableState.getValue();
                    if (activeVoiceSession != null) {
                        str = activeVoiceSession.getConceptId();
                    }
                }
                ((Function2) obj).invoke((String) obj2, str);
                return unit;
            default:
                ArtifactMeta artifactMeta = (ArtifactMeta) obj;
                Function0 function0 = (Function0) obj2;
                String value = artifactMeta.value;
                // A null value leaves the state unchanged. The state is written before function0
                // runs, so the follow-up sees the new value.
                if (value != null) {
                    mutableState.setValue(value);
                }
                if (z) {
                    function0.invoke();
                }
                return unit;
        }
    }

    public WebViewMeasureAction(NonTouchWebView nonTouchWebView, boolean z, MutableState heightState, MutableState widthState) {
        this.mode = 0;
        this.target = nonTouchWebView;
        this.delayMs = z;
        this.state = heightState;
        this.callback = widthState;
    }

    public WebViewMeasureAction(ArtifactMeta artifactMeta, boolean z, Function0 function0, MutableState mutableState) {
        this.mode = 2;
        this.target = artifactMeta;
        this.delayMs = z;
        this.callback = function0;
        this.state = mutableState;
    }
}
