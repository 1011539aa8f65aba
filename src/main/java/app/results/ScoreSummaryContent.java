/*
 * Emits a score summary through ComposerImpl: an outer node containing a row node with a title and
 * an "answered of total" count, then a bar progress and a "Currently" text below the row. Each
 * node is started, created or reused depending on whether the composer is inserting, configured
 * with the k2.g_2 setters in a fixed order, and closed by endNode. The two starts are matched by
 * the two endNode calls.
 */
package app.results;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.Logger2;
import t0.la_2;
import app.theme.AppColors;
import app.ui.AbstractBinaryEncoder;
import v.e1_2;
import v.h0_2;
import v.t_2;
import v.u_2;
import v.v1_2;
import v.w1_2;
import w0.r_2;

public final class ScoreSummaryContent implements Function2 {
    /**
     * Passed to showBarProgress as its first argument.
     */
    public final float low;
    /**
     * Truncated to an int and combined with "Currently " by h0_2.b for the bottom line.
     */
    public final float high;
    public final AppColors subject;
    public final String title;
    /**
     * answered and total are floats but are shown as truncated ints.
     */
    public final float answered;
    public final float total;

    public ScoreSummaryContent(float low, float high, AppColors subject, String title, float answered, float total) {
        this.low = low;
        this.high = high;
        this.subject = subject;
        this.title = title;
        this.answered = answered;
        this.total = total;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ComposerImpl composerImpl;
        // The low two bits equal to 2, together with a skipping composer, mean the previous output
        // is kept and the body is not rerun.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            u_2 columnPolicy = t_2.a(v.i_2.h(6), k1.c_2.u, composer, 6);
            ComposerImpl impl = (ComposerImpl) composer;
            // As with every node here, the key hash and locals are captured before
            // startReusableNode.
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            k1.o_2 companion = k1.o_2.a;
            Modifier modifier = k1.a_2.c(companion, composer);
            k2.h_2.e.getClass();
            k2.f_2 createNode = k2.g_2.b;
            impl.startReusableNode();
            // A node is created only during insertion; otherwise the existing node is reused.
            if (impl.getInserting()) {
                impl.createNode(createNode);
            } else {
                impl.useNode();
            }
            k2.e_2 setPolicy = k2.g_2.f;
            r_2.I(setPolicy, columnPolicy, composer);
            k2.e_2 setLocals = k2.g_2.e;
            r_2.I(setLocals, locals, composer);
            Integer integer = hashCode;
            k2.e_2 setKey = k2.g_2.g;
            // The same key and block setters are applied again for the row through
            // Logger2.setHashAndBlock.
            r_2.y(composer, integer, setKey);
            k2.d_2 setBlock = k2.g_2.h;
            r_2.E(composer, setBlock);
            k2.e_2 setModifier = k2.g_2.d;
            r_2.I(setModifier, modifier, composer);
            androidx.compose.ui.Alignment.Vertical vertical = k1.c_2.s;
            w1_2 rowPolicy = v1_2.a(v.i_2.a, vertical, composer, 48);
            int hashCode1 = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals1 = impl.getCurrentCompositionLocalMap();
            Modifier modifier1 = k1.a_2.c(companion, composer);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(createNode);
            } else {
                impl.useNode();
            }
            r_2.I(setPolicy, rowPolicy, composer);
            r_2.I(setLocals, locals1, composer);
            Logger2.setHashAndBlock(hashCode1, composer, setKey, composer, setBlock);
            r_2.I(setModifier, modifier1, composer);
            AppColors colors = this.subject;
            long primaryColor = colors.textPrimary;
            long titleSize = f2.f_2.T(14);
            androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.r;
            // The weight value is checked to be positive before e1_2 is built; the constant 1.0
            // passes, so the error call is not reached.
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            e1_2 weight = new e1_2(1.0F, true);
            // Only the title receives the weight modifier; the count text that follows gets null.
            la_2.b(this.title, weight, primaryColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
            // Example: answered 7.0 and total 12.0 give "7 of 12". Values such as 7.9 are
            // truncated to 7.
            la_2.b((int) answered + " of " + (int) total, null, colors.textSecondary, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // Closes the row, so the bar and the "Currently" text are placed in the outer node
            // below it.
            impl.endNode();
            // Beyond low and the composer, the other arguments are fixed values.
            AbstractBinaryEncoder.showBarProgress(low, null, 0.0F, 0L, composer, 0, 14);
            la_2.b(h0_2.b((int) high, "Currently "), null, colors.textTertiary, f2.f_2.T(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // Closes the outer node.
            impl.endNode();
        }
        return Unit.INSTANCE;
    }
}
