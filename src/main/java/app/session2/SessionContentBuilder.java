/*
 * Builds the session review screen frame inside a composable Function2. When not skipped, it calls
 * Scaffolds.Scaffold with PlaybackLambdas.playbackLambdaA, a navigation slot wrapping onBack, and
 * a content lambda. That content lambda is built from ReviewScreenContent over the context, the
 * session id, the repository, the coroutine scope, the snackbar host state and both MutableStates.
 * The fields are only read, so every recomposition builds the slots from the same captured values.
 */
package app.session2;

import android.content.Context;
import app.assessment.ui2.ReviewScreenContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import e1.ComposableLambdaHolder;
import app.graphics.ColorValue;
import kotlin.Unit;
import app.ui.compose.ComposeContentLambda;
import app.repo.BelteDexRepo;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SnackbarHostState;
import app.ui4.Scaffolds;

public final class SessionContentBuilder implements Function2 {
    public final Function0 onBack;
    public final MutableState primaryState;
    public final CoroutineScope scope;
    public final BelteDexRepo repository;
    public final String sessionId;
    public final Context context;
    public final MutableState secondaryState;
    public final SnackbarHostState hostState;

    public SessionContentBuilder(Function0 function0, MutableState mutableState, CoroutineScope coroutineScope, BelteDexRepo appRepository, String str, Context context, MutableState mutableState2, SnackbarHostState hostState) {
        this.onBack = function0;
        this.primaryState = mutableState;
        this.scope = coroutineScope;
        this.repository = appRepository;
        this.sessionId = str;
        this.context = context;
        this.secondaryState = mutableState2;
        this.hostState = hostState;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the low two bits of the int are 2 and the composer reports
        // skipping. For example, 2 while skipping skips, while 3 always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            ComposableLambdaHolder topBar = PlaybackLambdas.playbackLambdaA;
            Function0 function0 = this.onBack;
            // The back-navigation slot wraps onBack in ComposeContentLambda with id 26 under a fixed
            // key. composableLambda needs the same key on every pass to find its earlier instance.
            ComposableLambdaHolder navigationIcon = ComposableLambda.composableLambda(1379861735, new ComposeContentLambda(function0, 26), composer);
            MutableState mutableState2 = this.secondaryState;
            SnackbarHostState hostState = this.hostState;
            Context context = this.context;
            String str = this.sessionId;
            BelteDexRepo appRepository = this.repository;
            CoroutineScope coroutineScope = this.scope;
            MutableState mutableState = this.primaryState;
            // The content lambda has its own fixed key and receives all seven captured values,
            // primaryState and secondaryState included, through the ReviewScreenContent
            // constructor.
            ComposableLambdaHolder content = ComposableLambda.composableLambda(-1280477026, new ReviewScreenContent(context, str, appRepository, coroutineScope, hostState, mutableState, mutableState2), composer);
            float elevation = t0.xa_2.a;
            // playbackLambdaA, the "Session review" title content, is Scaffold's first argument.
            Scaffolds.Scaffold(topBar, null, navigationIcon, content, 0.0f, null, t0.xa_2.b(ColorValue.Transparent, 0L, composer, 62), composer, 3462, 178);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
