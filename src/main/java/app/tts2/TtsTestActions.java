/*
 * Turns an integer kind into one test action for the activity, run when invoked as a Kotlin
 * Function0. Kind 0 logs in, kinds 1 and 2 speak fixed text, and kinds 3 to 6 launch streaming
 * test coroutines on the activity's scope. Any other value launches TtsTestRunner. Every branch
 * returns Unit, so the result carries no information.
 */
package app.tts2;

import com.beltedex.android.ui.test.TtsTestActivity;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.tts.TtsTestRunner;

import strings.StringUtils;

public final class TtsTestActions implements Function0 {
    /**
     * Set once at construction and read on each invoke to pick the branch; for example, kind 4
     * launches PcmByteStreamCoroutine.
     */
    public final int kind;
    public final TtsTestActivity activity;

    public TtsTestActions(TtsTestActivity ttsTestActivity, int i) {
        this.kind = i;
        this.activity = ttsTestActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TtsTestActivity ttsTestActivity = this.activity;
        switch (i) {
            case 0:
                // Login runs as a coroutine and has no token check, unlike kinds 3 to 6.
                CoroutineLauncher.launch(ttsTestActivity.scope, null, new TtsLoginCoroutine(ttsTestActivity, null), 3);
                return unit;
            case 1:
                int i2 = TtsTestActivity.IDLE;
                // Kinds 1 and 2 call speak directly, with no coroutine and no token check; kind 2
                // passes a longer multi-sentence passage.
                ttsTestActivity.speak("Hello! Welcome to your physics lesson today.");
                return unit;
            case 2:
                int i3 = TtsTestActivity.IDLE;
                ttsTestActivity.speak("Today, we will learn about microbial industrial production and how it transforms tiny organisms into powerful factories. Look at this image carefully. You can see a Fermentation Tank in the center. This is where the magic happens. Inside this tank, Microorganisms work hard to produce useful products. On the left side, you see Medicines, which are like health boosters made by these tiny organisms. On the right, there are Enzymes, which are special proteins that speed up chemical reactions.");
                return unit;
            case 3:
                // Kinds 3 to 6 each need a non-empty authToken. Without one, they only log a
                // prompt and return without launching anything.
                if (StringUtils.isEmpty(ttsTestActivity.authToken)) {
                    ttsTestActivity.appendLog("Login first!");
                    return unit;
                }
                CoroutineLauncher.launch(ttsTestActivity.scope, null, new ChunkedMp3Coroutine(ttsTestActivity, null), 3);
                return unit;
            case 4:
                if (StringUtils.isEmpty(ttsTestActivity.authToken)) {
                    ttsTestActivity.appendLog("Login first!");
                    return unit;
                }
                CoroutineLauncher.launch(ttsTestActivity.scope, null, new PcmByteStreamCoroutine(ttsTestActivity, null), 3);
                return unit;
            case 5:
                if (StringUtils.isEmpty(ttsTestActivity.authToken)) {
                    ttsTestActivity.appendLog("Login first!");
                    return unit;
                }
                CoroutineLauncher.launch(ttsTestActivity.scope, null, new PcmShortStreamCoroutine(ttsTestActivity, null), 3);
                return unit;
            case 6:
                if (StringUtils.isEmpty(ttsTestActivity.authToken)) {
                    ttsTestActivity.appendLog("Login first!");
                    return unit;
                }
                CoroutineLauncher.launch(ttsTestActivity.scope, null, new TtsStreamTestCoroutine(ttsTestActivity, null), 3);
                return unit;
            default:
                // Any kind outside 0 to 6, such as 7 or -1, lands here and runs TtsTestRunner.
                CoroutineLauncher.launch(ttsTestActivity.scope, null, new TtsTestRunner(ttsTestActivity, null, 17), 3);
                return unit;
        }
    }
}
