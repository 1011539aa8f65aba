// Stands in for t0.i7_2, R8's merge of androidx.compose.material3 ButtonKt, IconButtonKt, CardKt, DividerKt (and
// CardDefaults.cardColors): the composables in compiled form as callers use them, with the parameters that R8 dropped
// (always at their defaults) put back and their $default bits set; also HorizontalDivider, SwitchDefaults.colors and
// MotionScheme's value(token); m is SnackbarHost. Hands on to the real functions.
package t0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class i7_2 {
    private i7_2() {}

    private static MethodHandle button(String name) {
        return Compiled.find(ButtonKt.class, name, 13, 1, Modifier.class);
    }

    private static final MethodHandle BUTTON = button("Button"), OUTLINED = button("OutlinedButton"), TEXT = button("TextButton");
    private static final MethodHandle ICON_BUTTON = iconButton();
    private static final MethodHandle CARD = card(9), CLICKABLE_CARD = card(12);
    private static final MethodHandle CARD_COLORS = Compiled.find(CardDefaults.class, "cardColors-ro_MJ88", 7);

    private static MethodHandle iconButton() {
        return Compiled.find(IconButtonKt.class, "IconButton", 10, 5, Shape.class);
    }

    private static MethodHandle card(int arity) {
        return Compiled.find(CardKt.class, "Card", arity);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); interactionSource dropped. */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer,
            int changed, int defaults) {
        Compiled.call(BUTTON, onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content,
                composer, changed, defaults | 1 << 8);
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content); elevation, interactionSource dropped. */
    public static void k(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        Compiled.call(OUTLINED, onClick, modifier, enabled, shape, colors, null, border, contentPadding, null, content,
                composer, changed, defaults | 1 << 5 | 1 << 8);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content); elevation, border, interactionSource dropped. */
    public static void q(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        Compiled.call(TEXT, onClick, modifier, enabled, shape, colors, null, null, contentPadding, null, content,
                composer, changed, defaults | 1 << 5 | 1 << 6 | 1 << 8);
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); shape dropped. */
    public static void h(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        Compiled.call(ICON_BUTTON, onClick, modifier, enabled, colors, interactionSource, null, content, composer, changed,
                defaults | 1 << 5);
    }

    /** Card(modifier, shape, colors, elevation, border, content) */
    public static void d(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border,
            Function3 content, Composer composer, int changed, int defaults) {
        Compiled.call(CARD, modifier, shape, colors, elevation, border, content, composer, changed, defaults);
    }

    /** Card(onClick, modifier, enabled, shape, colors, elevation, border, content); interactionSource dropped. */
    public static void c(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors,
            CardElevation elevation, BorderStroke border, Function3 content, Composer composer, int changed, int defaults) {
        Compiled.call(CLICKABLE_CARD, onClick, modifier, enabled, shape, colors, elevation, border, null, content, composer,
                changed, defaults | 1 << 7);
    }

    /** Card(onClick, modifier, enabled, shape, colors, elevation, border, content) as its restart lambda calls it (every
     *  argument given; interactionSource dropped), or as QuestionCard's options call it, in the form of a call with
     *  defaults: a null elevation with a false enabled, which stand for their defaults (enabled, the default elevation). */
    public static void l(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors,
            CardElevation elevation, BorderStroke border, Function3 content, Composer composer, int changed) {
        c(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, elevation == null ? 1 << 2 | 1 << 5 : 0);
    }

    private static final MethodHandle MOTION_VALUE = Compiled.find(androidx.compose.material3.MotionSchemeKt.class, "value", 3);

    /** token.value(): the motion scheme's animation spec for a MotionSchemeKeyTokens (v0.e0_2) */
    public static androidx.compose.animation.core.FiniteAnimationSpec x(Object token, Composer composer) {
        return (androidx.compose.animation.core.FiniteAnimationSpec) Compiled.call(MOTION_VALUE, token, composer, 0);
    }

    private static final MethodHandle DIVIDER = Compiled.find(androidx.compose.material3.DividerKt.class, "HorizontalDivider-9IZ8Weo", 6);
    private static final MethodHandle SWITCH_COLORS = Compiled.find(androidx.compose.material3.SwitchDefaults.class, "colors-V1nXRL4", 20);

    /** HorizontalDivider(modifier, thickness, color) */
    public static void g(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Compiled.call(DIVIDER, modifier, thickness, color, composer, changed, defaults);
    }

    /** SwitchDefaults.colors(checkedThumbColor, checkedTrackColor, uncheckedThumbColor, uncheckedTrackColor); the others at
     *  their defaults. */
    public static androidx.compose.material3.SwitchColors t(long checkedThumbColor, long checkedTrackColor,
            long uncheckedThumbColor, long uncheckedTrackColor, Composer composer, int defaults) {
        return (androidx.compose.material3.SwitchColors) Compiled.call(SWITCH_COLORS, androidx.compose.material3.SwitchDefaults.INSTANCE,
                checkedThumbColor, checkedTrackColor, 0L, 0L, uncheckedThumbColor, uncheckedTrackColor, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, composer, 0, 0, defaults);
    }

    /** CardDefaults.cardColors(containerColor); the other colours at their defaults. */
    public static CardColors r(long containerColor, Composer composer, int changed) {
        return (CardColors) Compiled.call(CARD_COLORS, CardDefaults.INSTANCE, containerColor, 0L, 0L, 0L, composer,
                changed & 14, 14);
    }

    private static final MethodHandle OUTLINED_CARD_ELEVATION =
            Compiled.find(CardDefaults.class, "outlinedCardElevation-aqJV_2Y", 9);

    /** CardDefaults.outlinedCardElevation() at its defaults, which an outlined card's caller computes before the card
     *  (R8 kept the call; the caller drops its result and lets Card take its own default). */
    public static CardElevation w(int changed, Composer composer) {
        return (CardElevation) Compiled.call(OUTLINED_CARD_ELEVATION, CardDefaults.INSTANCE, 0f, 0f, 0f, 0f, 0f, 0f, composer,
                0, 63);
    }

    /** SnackbarHost(hostState, modifier, snackbar). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void m(SnackbarHostState hostState, Modifier modifier, Function3 snackbar, Composer composer, int changed, int defaults) {
        SnackbarHostKt.SnackbarHost(hostState, modifier, snackbar, composer, changed, defaults);
    }
}
