/*
 * Composable content for a two-line summary. Between startReusableNode and endNode, it passes
 * title, with the constructor's colour and the theme's titleMedium style, to la_2.b. It then
 * passes subtitle, with a secondary text colour derived from style and the labelSmall style, to
 * the same call.
 */
package app.plan.ui;

import app.theme.AppColors;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.material3.Typography;
import t0.bb_2;
import t0.la_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class SummaryContent implements Function2 {
    public final String title;
    public final long color;
    public final AppColors style;
    public final String subtitle;

    public SummaryContent(String title, long color, AppColors style, String subtitle) {
        this.title = title;
        this.color = color;
        this.style = style;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int flags = ((Number) arg2).intValue();
        // The body is skipped only when flags report no change and the composer is skipping.
        if ((flags & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            float vertical = 10;
            float horizontal = 8;
            // Horizontal 8 and vertical 10 are passed to v.c_2.A together with k1.o_2.a.
            Modifier modifier = v.c_2.A(
                k1.o_2.a, horizontal, vertical);
            androidx.compose.ui.Alignment.Horizontal alignment = k1.c_2.v;
            v.u_2 measure = v.t_2.a(
                v.i_2.c, alignment, composer, 48);
            Composer impl = (Composer) composer;
            // The composite key hash is a long, and Long.hashCode folds it into the int key handed
            // to w0.r_2.y below.
            int key = Long.hashCode(impl.getCompositeKeyHashCode());
            // The composition-local map and layout modifier are captured before the node starts,
            // then handed to the w0.r_2 calls after it.
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier layoutModifier = k1.a_2.c(modifier, composer);
            k2.h_2.e.getClass();
            k2.f_2 factory = k2.g_2.b;
            // column node: create it while inserting, otherwise reuse the existing one
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            w0.r_2.I(k2.g_2.f, measure, composer);
            w0.r_2.I(k2.g_2.e, locals, composer);
            w0.r_2.y(composer, key, k2.g_2.g);
            w0.r_2.E(composer, k2.g_2.h);
            w0.r_2.I(k2.g_2.d, layoutModifier, composer);
            ProvidableCompositionLocal typographyKey = bb_2.a;
            // The value under bb_2.a must be a material3 Typography, or this cast throws.
            androidx.compose.material3.Typography typography = (androidx.compose.material3.Typography) impl.consume(typographyKey);
            androidx.compose.ui.text.TextStyle titleStyle = typography.getTitleMedium();
            la_2.b(title, null, color, 0L, null, z2.u_2.t, null, 0L,
                null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            androidx.compose.material3.Typography typography2 = (androidx.compose.material3.Typography) impl.consume(typographyKey);
            androidx.compose.ui.text.TextStyle subtitleStyle = typography2.getLabelSmall();
            // Only the subtitle colour depends on style; the title uses the colour given to the
            // constructor.
            long textColor = app.theme.AppColorLongs.textSecondaryOf(style);
            la_2.b(subtitle, null, textColor, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
            // endNode closes the node opened by startReusableNode; both text calls fall between
            // the two, inside this node.
            impl.endNode();
        }
        return Unit.INSTANCE;
    }
}
