package app.askquestion;

import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.beltedex.shared.store.AskQuestionStore;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The ask-question screen and its parts (AskQuestionComponents.kt) in the compiled form that their
 * explicit-composer callers use.
 */
public final class AskQuestionComponents {
    private AskQuestionComponents() {
    }

    public static void AskQuestionScreen(int mode, AskQuestionStore store, Function0 onBack, Function onReadyToLaunch, Function1 probeActiveSession, Composer composer, int changed) {
        AskQuestionComponentsKt.AskQuestionScreen(mode, store, onBack, (Function3) onReadyToLaunch, probeActiveSession, composer, changed);
    }

    public static void ErrorContent(String message, boolean canRetry, Function0 onRetry, Function0 onBack, Composer composer, int changed) {
        AskQuestionComponentsKt.ErrorContent(message, canRetry, onRetry, onBack, composer, changed);
    }

    /** setImageFromBytes: the picked image's bytes, re-encoded as JPEG, with its preview, or the error text. */
    public static void onImageBytesLoaded(MutableState error, MutableState bitmap, MutableState bytes, MutableState fileName, MutableState mimeType, byte[] data) {
        AskQuestionComponentsKt.setImageFromBytes(error, bitmap, bytes, fileName, mimeType, data);
    }

    public static byte[] readUriBytes(Context context, Uri uri) {
        return AskQuestionComponentsKt.readUriBytes(context, uri);
    }
}
