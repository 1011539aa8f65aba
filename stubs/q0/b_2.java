// Stands in for q0.b_2, an R8 class of outlines. t: the end of the inlined Layout update block (Row, Column, Box) that
// R8 outlined, Updater.init(compositeKeyHash, SetCompositeKeyHash) then Updater.reconcile(ApplyOnDeactivatedNodeAssertion);
// C, f and v: runs of icon path commands (a5.e_2 is the PathBuilder); h, i, k, x: string building; b: a row's spacer
// before a text, returning the text's size; u: a changed composite key hash applied to the node; y: a column's
// spacer before a replace group.
package q0;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b_2 {
    private b_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void t(int compositeKeyHash, Composer composer, Function2 setCompositeKeyHash, Composer composer2,
            Function1 onDeactivated) {
        if (composer.getInserting()) {
            composer.apply(compositeKeyHash, setCompositeKeyHash);
        }
        composer2.apply(Unit.INSTANCE, (Function2) (node, unit) -> onDeactivated.invoke(node));
    }

    /** moveTo(x, y); horizontalLineToRelative(dx); verticalLineToRelative(dy) */
    public static void C(a5.e_2 path, float x, float y, float dx, float dy) {
        path.p(x, y);
        path.m(dx);
        path.u(dy);
    }

    /** moveTo(x1, y1); lineTo(x2, y2) */
    public static void v(a5.e_2 path, float x1, float y1, float x2, float y2) {
        path.p(x1, y1);
        path.n(x2, y2);
    }

    /** a + b */
    public static String h(String a, String b) {
        return a + b;
    }

    /** a + b + c */
    public static String i(Object a, String b, Object c) {
        return a + b + c;
    }

    /** sb.append(value).append(suffix).toString() */
    public static String k(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** sb.append(a).append(b).append(c).append(d) */
    public static void x(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /** a new path: moveTo(x, y) */
    public static a5.e_2 f(float x, float y) {
        a5.e_2 path = new a5.e_2(2);
        path.p(x, y);
        return path;
    }

    private static final java.lang.invoke.MethodHandle WIDTH =
            t0.Compiled.find(androidx.compose.foundation.layout.SizeKt.class, "width-3ABfNKs", 2);

    /** Spacer(modifier.width(width.dp)); then fontSize.sp, the size of the text that follows */
    public static long b(androidx.compose.ui.Modifier modifier, float width, Composer composer, int fontSize) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(
                (androidx.compose.ui.Modifier) t0.Compiled.call(WIDTH, modifier, width), composer, 0);
        return androidx.compose.ui.unit.TextUnitKt.getSp(fontSize);
    }

    public static long b(androidx.compose.ui.Modifier modifier, int width, Composer composer, int fontSize) {
        return b(modifier, (float) width, composer, fontSize);
    }

    private static final java.lang.invoke.MethodHandle HEIGHT =
            t0.Compiled.find(androidx.compose.foundation.layout.SizeKt.class, "height-3ABfNKs", 2);

    /** y: Spacer(modifier.height(height.dp)), then the replace group key that the lines after it fill. */
    public static void y(androidx.compose.ui.Modifier modifier, float height, Composer composer, Composer group, int key) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(
                (androidx.compose.ui.Modifier) t0.Compiled.call(HEIGHT, modifier, height), composer, 0);
        group.startReplaceGroup(key);
    }

    public static void y(androidx.compose.ui.Modifier modifier, int height, Composer composer, Composer group, int key) {
        y(modifier, (float) height, composer, group, key);
    }

    /** The changed-value branch of Updater.set(compositeKeyHash, SetCompositeKeyHash): remember the hash, apply it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void u(int rememberedHash, Composer composer, int compositeKeyHash, Function2 setCompositeKeyHash) {
        composer.updateRememberedValue(rememberedHash);
        composer.apply(compositeKeyHash, setCompositeKeyHash);
    }

    /** g: closes the current group (a node when node is set, else a replace group), opens the replace group key and reads its slot. */
    public static Object g(Composer composer, boolean node, int key) {
        if (node) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** d: the success colour inside replace group key (a correct badge, an all-correct count, a verified message);
     *  the flag is the one that its callers pass as false. */
    public static long d(Composer group, int key, Composer composer, boolean unused) {
        group.startReplaceGroup(key);
        long color = app.theme.ThemeColors.completeIconColor(composer);
        group.endReplaceGroup();
        return color;
    }

    /** e: the primary colour inside replace group key (the current question cell's border, an override text);
     *  the flag is the one that its callers pass as false. */
    public static long e(Composer group, int key, Composer composer, boolean unused) {
        group.startReplaceGroup(key);
        long color = app.theme.ThemeColors.primary(composer);
        group.endReplaceGroup();
        return color;
    }

    /** z: closes three groups in turn, each a node when its flag is set, else a replace group. */
    public static void z(Composer composer, boolean first, boolean second, boolean third) {
        for (boolean node : new boolean[]{first, second, third}) {
            if (node) composer.endNode(); else composer.endReplaceGroup();
        }
    }

    /** n: CardDefaults.outlinedCardBorder(enabled), the border of an outlined card; bit 0 of defaults leaves enabled
     *  at its default (true). */
    public static androidx.compose.foundation.BorderStroke n(Composer composer, int defaults, boolean enabled) {
        return androidx.compose.material3.CardDefaults.INSTANCE.outlinedCardBorder(enabled, composer, 0, defaults);
    }

    /** p: a card's colours (CardDefaults.cardColors on the card colour) inside replace group key. */
    public static androidx.compose.material3.CardColors p(Composer group, Composer composer, int changed, int key) {
        group.startReplaceGroup(key);
        androidx.compose.material3.CardColors colors = t0.i7_2.r(app.theme.ThemeColors.cardBackground(composer), composer, 0);
        group.endReplaceGroup();
        return colors;
    }

    /** m: a column's spacer of height dp, then the next element's modifier filling the width by fraction. */
    public static androidx.compose.ui.Modifier m(androidx.compose.ui.Modifier spacer, float height, Composer composer,
            androidx.compose.ui.Modifier next, float fraction) {
        v.c_2.h(v.a2_2.g(spacer, height), composer);
        return v.a2_2.e(next, fraction);
    }
}
