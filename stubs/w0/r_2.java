// Stands in for w0.r_2, the R8-merged static holder of androidx.compose.runtime (Updater outlines that
// Layout/Box/Row/Column inlined, updateChangedFlags, effects, snapshot state, composition locals).
// Each member hands on to the real runtime; only the members that callers use.
package w0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class r_2 {
    private r_2() {
    }

    /** Updater.set(value, setter): (setter, value, composer). */
    public static void I(Function2 setter, Object value, Composer composer) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Updater.set of the composite key hash: (composer, hash, setter). */
    public static void y(Composer composer, int hash, Function2 setter) {
        I(setter, Integer.valueOf(hash), composer);
    }

    /** Updater.reconcile(block): runs block on the node at every pass. */
    public static void E(Composer composer, Function1 block) {
        composer.apply(Unit.INSTANCE, (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }

    public static int L(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value) with the structural policy. */
    public static MutableState B(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static State s(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static Flow J(Function0 block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    public static State o(StateFlow flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, null, composer, changed & 14, 1);
    }

    public static State G(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** LaunchedEffect(key) { block }: (block, key, composer). */
    public static void f(Function2 block, Object key, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void g(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** DisposableEffect(key) { effect }. */
    public static void c(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** The scope that rememberCoroutineScope() remembers. */
    public static CoroutineScope q(Composer composer) {
        // Each call makes a new scope; unlike rememberCoroutineScope(), nothing here remembers it
        // across recompositions or cancels it when the caller leaves the composition.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static MonotonicFrameClock x(CoroutineContext context) {
        return MonotonicFrameClockKt.getMonotonicFrameClock(context);
    }

    /** currentCompositeKeyHash */
    public static int v(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
