// Stands in for runtime.Composables, a readable copy of the R8-merged static holder of androidx.compose.runtime
// (w0.r_2: the Updater outlines that inline Layout uses, updateChangedFlags, snapshot state); app.runtime.Composables
// and app.compose.runtime.Composables are the same holder under other names. Each member hands on to w0.r_2.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w0.r_2;

@SuppressWarnings("rawtypes")
public class Composables {
    protected Composables() {
    }

    /** Updater.set(value, setter) */
    public static void set(Function2 setter, Object value, Composer composer) {
        r_2.I(setter, value, composer);
    }

    public static void applySetter(Function2 setter, Object value, Composer composer) {
        r_2.I(setter, value, composer);
    }

    /** Updater.set of the composite key hash: (composer, hash, setter) */
    public static void setHash(Composer composer, Object hash, Function2 setter) {
        r_2.I(setter, hash, composer);
    }

    public static void applyKeyHash(Composer composer, Object hash, Function2 setter) {
        r_2.I(setter, hash, composer);
    }

    public static void updateKey(Composer composer, Object hash, Function2 setter) {
        r_2.I(setter, hash, composer);
    }

    public static void updateCompositeKeyHash(Composer composer, Object hash, Function2 setter) {
        r_2.I(setter, hash, composer);
    }

    public static void setCompositeKeyHash(Composer composer, Object hash, Function2 setter) {
        r_2.I(setter, hash, composer);
    }

    public static void setNodeValue(Function2 setter, Object value, Composer composer) {
        r_2.I(setter, value, composer);
    }

    public static void checkNode(Composer composer, Function1 block) {
        r_2.E(composer, block);
    }

    /** Updater.reconcile(block): runs block on the node at every pass */
    public static void applyBlock(Composer composer, Function1 block) {
        r_2.E(composer, block);
    }

    public static void reconcile(Composer composer, Function1 block) {
        r_2.E(composer, block);
    }

    public static void emitBlock(Composer composer, Function1 block) {
        r_2.E(composer, block);
    }

    public static void initNode(Composer composer, Function1 block) {
        r_2.E(composer, block);
    }

    public static int updateChangedFlags(int flags) {
        return r_2.L(flags);
    }

    public static int keyOf(int flags) {
        return r_2.L(flags);
    }

    public static int groupKey(int flags) {
        return r_2.L(flags);
    }

    public static MutableState mutableStateOf(Object value) {
        return r_2.B(value);
    }

    public static State derivedStateOf(Function0 calculation) {
        return r_2.s(calculation);
    }
}
