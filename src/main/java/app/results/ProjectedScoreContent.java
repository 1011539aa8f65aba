/*
 * Emits a projected-score card through ComposerImpl: an outer node, then a full-width row node
 * holding an inner node with three texts and a ring progress, then an optional confidence-range
 * text. Each node follows the same sequence: read the composite key hash and locals, start a
 * reusable node, create or reuse it, apply the k2.g_2 setters, and later call endNode. The three
 * starts are closed by the three endNode calls in reverse order.
 */
package app.results;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import app.audio.task.LogFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.Logger2;
import t0.la_2;
import app.theme.AppColors;
import app.theme.AppTypography;
import app.ui.AbstractBinaryEncoder;
import v.a2_2;
import v.t_2;
import v.u_2;
import v.v1_2;
import v.w1_2;
import w0.r_2;

public final class ProjectedScoreContent implements Function2 {
    /**
     * Lower bound of the confidence line, which is shown only when both this and high are above
     * zero.
     */
    public final float low;
    public final float high;
    public final AppColors subject;
    /**
     * Drives the ring progress and its centre label, not the large number.
     */
    public final float projected;
    /**
     * Truncated to an int and shown as the large 48-size number.
     */
    public final float target;
    public final float fromValue;
    public final float toValue;

    public ProjectedScoreContent(float low, float high, AppColors subject, float projected, float target, float fromValue, float toValue) {
        this.low = low;
        this.high = high;
        this.subject = subject;
        this.projected = projected;
        this.target = target;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ComposerImpl composerImpl;
        // When the low two bits of the flags equal 2 and the composer reports skipping, the whole
        // body is skipped and the earlier output is kept.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            u_2 columnPolicy = t_2.a(v.i_2.h(12), k1.c_2.u, composer, 6);
            ComposerImpl impl = (ComposerImpl) composer;
            // The key hash and locals are read before startReusableNode, so they belong to the
            // enclosing position.
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            k1.o_2 companion = k1.o_2.a;
            Modifier modifier = k1.a_2.c(companion, composer);
            k2.h_2.e.getClass();
            k2.f_2 createNode = k2.g_2.b;
            impl.startReusableNode();
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused.
            if (impl.getInserting()) {
                impl.createNode(createNode);
            } else {
                impl.useNode();
            }
            k2.e_2 setPolicy = k2.g_2.f;
            // The setters for policy, locals, key, block and modifier are applied in the same
            // order for all three nodes.
            r_2.I(setPolicy, columnPolicy, composer);
            k2.e_2 setLocals = k2.g_2.e;
            r_2.I(setLocals, locals, composer);
            Integer integer = hashCode;
            k2.e_2 setKey = k2.g_2.g;
            r_2.y(composer, integer, setKey);
            k2.d_2 setBlockFn = k2.g_2.h;
            r_2.E(composer, setBlockFn);
            k2.e_2 setModifier = k2.g_2.d;
            r_2.I(setModifier, modifier, composer);
            // The row is built with a2_2.e(companion, 1.0F), unlike the outer and inner nodes.
            Modifier filled = a2_2.e(companion, 1.0F);
            w1_2 rowPolicy = v1_2.a(v.i_2.g, k1.c_2.s, composer, 54);
            int hashCode1 = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals1 = impl.getCurrentCompositionLocalMap();
            Modifier filled1 = k1.a_2.c(filled, composer);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(createNode);
            } else {
                impl.useNode();
            }
            r_2.I(setPolicy, rowPolicy, composer);
            r_2.I(setLocals, locals1, composer);
            Logger2.setHashAndBlock(hashCode1, composer, setKey, composer, setBlockFn);
            r_2.I(setModifier, filled1, composer);
            u_2 innerColumnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
            int hashCode2 = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals2 = impl.getCurrentCompositionLocalMap();
            Modifier filled2 = k1.a_2.c(companion, composer);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(createNode);
            } else {
                impl.useNode();
            }
            r_2.I(setPolicy, innerColumnPolicy, composer);
            r_2.I(setLocals, locals2, composer);
            Logger2.setHashAndBlock(hashCode2, composer, setKey, composer, setBlockFn);
            r_2.I(setModifier, filled2, composer);
            AppColors colors = this.subject;
            long tertiary = colors.textTertiary;
            long labelSize = f2.f_2.T(11);
            androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.r;
            la_2.b("Projected", null, tertiary, labelSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            // The cast truncates toward zero, so a target of 71.9 is shown as "71".
            String targetText = String.valueOf((int) target);
            long primaryColor = colors.textPrimary;
            androidx.compose.ui.text.font.FontFamily targetFamily = AppTypography.frauncesFamily;
            la_2.b(targetText, null, primaryColor, f2.f_2.T(48), null, fontWeight, targetFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 14180352, 0, 261930);
            // fromValue and toValue are truncated to ints before LogFormat.format joins them with
            // the two literal pieces.
            la_2.b(LogFormat.format("from ", " now · target ", (int) fromValue, (int) toValue), null, colors.textSecondary, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // Closes the inner node, so the ring that follows sits beside it inside the row.
            impl.endNode();
            float projectedValue = this.projected;
            // The ring's centre content is a ReadinessLabelContent built from the same projected
            // value and colors, passed through e1.i_2.c with a fixed key.
            AbstractBinaryEncoder.showRingProgress(projectedValue, null, 88, 8, 0L, (kotlin.jvm.functions.Function2) e1.i_2.c(81986825, new ReadinessLabelContent(projectedValue, subject, 0), composer), composer, 200064, 18);
            // Closes the row. The confidence text below is therefore placed in the outer node,
            // under the row.
            impl.endNode();
            // The replace group is always started and ended, even when no text is emitted, which
            // keeps the group structure the same whether or not the range is shown.
            impl.startReplaceGroup(1111068768);
            float lowValue = low;
            if (lowValue > 0.0F) {
                float highValue = high;
                if (highValue > 0.0F) {
                    // Example: low 62.7 and high 78.2 are truncated to 62 and 78 before
                    // formatting.
                    la_2.b(LogFormat.format("Confidence range: ", " – ", (int) lowValue, (int) highValue), null, colors.textTertiary, f2.f_2.T(11), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                }
            }
            impl.endReplaceGroup();
            // Closes the outer node opened first.
            impl.endNode();
        }
        return Unit.INSTANCE;
    }
}
