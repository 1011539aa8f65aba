package i8;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * R8's outline of a layout node's composite-key-hash update (set the hash, then reconcile), as the
 * decompiled Java composables call it: v(hash, composer, setKeyHash, composer, reconcile); r fills an empty
 * remember slot with a new MutableInteractionSource.
 */
public final class y_2 {
    private y_2() {
    }

    /** remember { MutableInteractionSource() } on an empty slot: a new interaction store, kept in the slot. */
    public static MutableInteractionSource r(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    /** R8's outline of the linear map (value - min) * t + base, as the notebook's ROI ink interpolates a segment's end. */
    public static float a(float value, float min, float t, float base) {
        return app.util.MapValueKt.mapValue(value, min, t, base);
    }

    public static void v(int hash, Composer composer, Function2 setKeyHash, Composer sameComposer, Function1 reconcile) {
        w0.r_2.y(composer, hash, setKeyHash);
        w0.r_2.E(sameComposer, reconcile);
    }
}
