/*
 * Compose content for a session results card: a padded column with a colored headline, the title
 * and a row of three stat items for accuracy, correct count and time. Sizes and padding come from
 * the ScanRepository, and the pair supplies the headline text and the value turned into the accent
 * color. Layout nodes are opened and closed by hand through the composer, so the row node sits
 * inside the column node and the two are ended in reverse order.
 */
package app.session.ui;

import format.StringFormat;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.practice.ui.ComposeHelpers;
import t0.la_2;
import theme.McColorsKt;
import app.theme.ScanRepository;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class SessionStatsCard implements Function2 {
    public final ScanRepository metrics;
    public final Pair pair;
    public final String title;
    public final int percent;
    public final int correct;
    public final int total;
    public final int minutes;

    public SessionStatsCard(ScanRepository scanRepository, Pair pair, String str, int i, int i2, int i3, int i4) {
        this.metrics = scanRepository;
        this.pair = pair;
        this.title = str;
        this.percent = i;
        this.correct = i2;
        this.total = i3;
        this.minutes = i4;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        Composer skipComposer;
        if ((((Number) changedFlags).intValue() & 3) == 2 && (skipComposer = (Composer) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            ScanRepository metrics = this.metrics;
            // The padding passed to v.c_2.z is this value plus gap, for example 8 + 4 = 12.
            float spacing = metrics.tutorResponseTemplate;
            float gap = 4;
            k1.o_2 modifier = k1.o_2.a;
            androidx.compose.ui.Modifier paddedModifier = v.c_2.z(modifier, spacing + gap);
            // Column holding the headline, the title and the row of stat items.
            v.u_2 columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
            Composer composerImpl = (Composer) composer;
            // The long composite key hash is folded to an int with Long.hashCode before it is
            // handed to the node setter.
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = k1.a_2.c(paddedModifier, composer);
            k2.f_2 nodeConstructor = k2.g_2.b;
            // On first composition the node is created with nodeConstructor, and on recomposition
            // the existing node is reused with useNode; the setters below then apply the policy,
            // locals, key hash and modifier.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            k2.e_2 setMeasurePolicy = k2.g_2.f;
            w0.r_2.I(setMeasurePolicy, columnPolicy, composer);
            k2.e_2 setLocalMap = k2.g_2.e;
            w0.r_2.I(setLocalMap, columnLocalMap, composer);
            Integer columnKeyHashValue = columnKeyHash;
            k2.e_2 setKeyHash = k2.g_2.g;
            w0.r_2.y(composer, columnKeyHashValue, setKeyHash);
            k2.d_2 applyBlock = k2.g_2.h;
            w0.r_2.E(composer, applyBlock);
            k2.e_2 setModifier = k2.g_2.d;
            w0.r_2.I(setModifier, columnModifier, composer);
            Pair pair = this.pair;
            Object first = pair.getFirst();
            Object second = pair.getSecond();
            // The first element must be a String or this cast throws ClassCastException; the
            // second goes through r1.u_2.a to give the accent color used for the headline and the
            // Accuracy item.
            String headline = (String) first;
            long headlineSize = metrics.headlineSize;
            androidx.compose.ui.text.font.FontWeight headlineWeight = z2.u_2.t;
            long accentColor = r1.u_2.a(second);
            la_2.b(headline, null, accentColor, headlineSize, null, headlineWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262058);
            v.c_2.h(v.a2_2.g(modifier, gap), composer);
            long titleColor = McColorsKt.getPrimaryText(composer);
            long bodySize = metrics.bodySize;
            la_2.b(this.title, null, titleColor, bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
            v.c_2.h(v.a2_2.g(modifier, 12), composer);
            // The row reuses the column's node constructor and setters; only its measure policy,
            // locals, key hash and modifier differ.
            v.w1_2 rowPolicy = v.v1_2.a(v.i_2.h(20), k1.c_2.r, composer, 6);
            int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = k1.a_2.c(modifier, composer);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.I(setMeasurePolicy, rowPolicy, composer);
            w0.r_2.I(setLocalMap, rowLocalMap, composer);
            q0.b_2.t(rowKeyHash, composer, setKeyHash, composer, applyBlock);
            w0.r_2.I(setModifier, rowModifier, composer);
            // Example: percent 85, correct 17 and total 20 show "85%" and "17/20"; only Accuracy
            // gets the accent color, while the others pass 0L.
            ComposeHelpers.StatItem("Accuracy", this.percent + "%", accentColor, composer, 6, 0);
            ComposeHelpers.StatItem("Correct", correct + "/" + total, 0L, composer, 6, 4);
            ComposeHelpers.StatItem("Time", StringFormat.withSuffix(minutes, "m"), 0L, composer, 6, 4);
            // The first endNode closes the row and the second the column; dropping or reordering
            // them would leave the composer's node nesting unbalanced.
            composerImpl.endNode();
            composerImpl.endNode();
        }
        return Unit.INSTANCE;
    }
}
