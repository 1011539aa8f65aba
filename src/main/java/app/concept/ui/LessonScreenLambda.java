/*
 * Builds one composable body whose output is picked by caseId. The variants are a continue-lesson
 * row, several error and label texts, a chip with a cached icon, a question block passed through
 * MathDisplay, and a row with a cached icon and the note "PDF ready to upload". The constructor
 * fixes caseId, colors and text. Each invoke casts its first argument to a Composer and its second
 * to a Number of change flags, may skip, and otherwise emits nodes and text styled from colors.
 * Nested layouts are built by hand with startReusableNode and endNode, and the two icon vectors
 * are kept in static fields of other classes once built.
 */
package app.concept.ui;

import app.progress2.ProgressScreensKt;
import app.theme.AppColors;
import app.theme.Dimensions;
import app.ui.AbstractBinaryEncoder;
import com.beltedex.shared.util.MathDisplay;
import i2.u0_2;
import androidx.compose.material3.Typography;
import t0.bb_2;
import t0.la_2;
import t0.m4_2;
import v.a2_2;
import v.e1_2;
import v.v1_2;
import v.w1_2;
import v2.p0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import x1.g0_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Implements ea.e_2 through a single invoke(Object, Object). One instance carries one caseId, so
 * the variant is chosen at construction and the same instance renders that variant on every call.
 */
public final class LessonScreenLambda implements ea.e_2 {
    /**
     * Selects the branch in invoke. Values 0 through 11 have their own case labels. Cases 9, 10,
     * 11 and every other value, negatives included, produce the same error-coloured text.
     */
    public final int caseId;
    /**
     * Source of every colour used in invoke: accent, accentContainer, highlight, textPrimary,
     * textSecondary, textTertiary and error are all read from it.
     */
    public final AppColors colors;
    /**
     * The one string each variant shows. Case 1 appends it to a fixed prefix. Cases 0 and 6
     * replace it when ma.q_2.a1(text) holds: with "Your last lesson" in case 0 and with a single
     * space in case 6.
     */
    public final String text;

    /**
     * Both constructors assign the same three fields and differ only in parameter order. Passing
     * (colors, text, caseId) or (text, colors, caseId) gives identical instances.
     */
    public LessonScreenLambda(AppColors colors, String text, int caseId) {
        this.caseId = caseId;
        this.colors = colors;
        this.text = text;
    }

    /**
     * Mirror of the constructor above with text first; the argument order has no effect on
     * behaviour.
     */
    public LessonScreenLambda(String text, AppColors colors, int caseId) {
        this.caseId = caseId;
        this.text = text;
        this.colors = colors;
    }

    /**
     * obj is cast to Composer and obj2 to Number without checks, so arguments of any other type
     * fail with ClassCastException. Every path returns the Unit held in r9.z_2.a, whether it
     * composed or skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        String text = this.text;
        // The starting modifier that every size, padding and background chain below is built on.
        k1.o_2 baseModifier = k1.o_2.a;
        Unit unit = r9.z_2.a;
        AppColors colors = this.colors;
        switch (caseId) {
            case 0: {
                Composer composer = (Composer) obj;
                // Standard Compose skip test: the group is skipped only when the low two flag bits
                // equal 2 and the composer also reports skipping. For example, flags 6 give 6 & 3
                // = 2 and may skip, while flags 3 give 3 & 3 = 3 and always run the body.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
                // Measure policy for the outer row, built from v.i_2.a and vertical centring. It
                // is written into the node right after the node is opened.
                w1_2 rowPolicy = v1_2.a(v.i_2.a, centerVertically, composer, 48);
                Composer composerImpl2 = (Composer) composer;
                // Long.hashCode folds the 64-bit composite key to an int by XORing its high and
                // low halves. The result is stored in the node further down.
                int compoundKeyHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                // The composition locals are captured before the node opens, so the node receives
                // the map in effect at this point.
                CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
                // k1.a_2.c is applied with the composer before the node opens; its result is what
                // the modifier setter later stores.
                androidx.compose.ui.Modifier modifier = k1.a_2.c(baseModifier, composer);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                // Opens the row node. When the composer is inserting, a node is created from
                // nodeFactory; otherwise the node already at this position is reused. The matching
                // endNode comes last in this case, after the box and column inside it have been
                // closed.
                composerImpl2.startReusableNode();
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(nodeFactory);
                } else {
                    composerImpl2.useNode();
                }
                // The measure policy, locals, key hash, updater and modifier are applied in this
                // fixed order. These setters are captured once and reused for the box and the
                // column below.
                k2.e_2 measurePolicySetter = k2.g_2.f;
                w0.r_2.I(measurePolicySetter, rowPolicy, composer);
                k2.e_2 localMapSetter = k2.g_2.e;
                w0.r_2.I(localMapSetter, localMap, composer);
                // Boxed here before the call; case 5 passes the int directly, which autoboxes to
                // the same value.
                Integer keyHash = compoundKeyHash;
                k2.e_2 hashSetter = k2.g_2.g;
                w0.r_2.y(composer, keyHash, hashSetter);
                k2.d_2 nodeUpdater = k2.g_2.h;
                w0.r_2.E(composer, nodeUpdater);
                k2.e_2 modifierSetter = k2.g_2.d;
                w0.r_2.I(modifierSetter, modifier, composer);
                // The box modifier is built from a2_2.o with 44, colors.accentContainer and
                // c0.e_2.a, all on top of baseModifier.
                androidx.compose.ui.Modifier iconBackground = p.o_2.f(a2_2.o(baseModifier, 44), colors.accentContainer, c0.e_2.a);
                // Policy for a second node nested inside the row; it holds only the icon.
                u0_2 boxPolicy = v.m_2.d(k1.c_2.m, false);
                int compoundKeyHash2 = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composerImpl2.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier2 = k1.a_2.c(iconBackground, composer);
                composerImpl2.startReusableNode();
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(nodeFactory);
                } else {
                    composerImpl2.useNode();
                }
                w0.r_2.I(measurePolicySetter, boxPolicy, composer);
                w0.r_2.I(localMapSetter, localMap2, composer);
                // q0.b_2.t takes the key hash, hash setter and node updater in one call, where the
                // row used separate w0.r_2.y and w0.r_2.E calls.
                q0.b_2.t(compoundKeyHash2, composer, hashSetter, composer, nodeUpdater);
                w0.r_2.I(modifierSetter, modifier2, composer);
                androidx.compose.ui.graphics.vector.ImageVector icon = q0.a_2.m();
                long accent = colors.accent;
                // The icon from q0.a_2.m is tinted colors.accent and given 24. It is the box's
                // only child, and the box closes right after it.
                m4_2.b(icon, null, a2_2.o(baseModifier, 24), accent, composer, 432, 0);
                composerImpl2.endNode();
                // v.c_2.h with 12 is emitted between the closed box and the text column, as a
                // direct row child.
                v.c_2.h(a2_2.s(baseModifier, 12), composer);
                if (!(1.0F > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero");
                }
                // The element built from (1.0F, true) becomes the column's modifier on the next
                // lines, so only the column carries it.
                e1_2 weight = new e1_2(1.0F, true);
                // Column policy from v.i_2.c and k1.c_2.u. This is the third node opened in this
                // case and closes before the trailing mark.
                v.u_2 columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                int compoundKeyHash3 = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                CompositionLocalMap localMap3 = composerImpl2.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier3 = k1.a_2.c(weight, composer);
                composerImpl2.startReusableNode();
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(nodeFactory);
                } else {
                    composerImpl2.useNode();
                }
                w0.r_2.I(measurePolicySetter, columnPolicy, composer);
                w0.r_2.I(localMapSetter, localMap3, composer);
                q0.b_2.t(compoundKeyHash3, composer, hashSetter, composer, nodeUpdater);
                w0.r_2.I(modifierSetter, modifier3, composer);
                // The first column line is a fixed prompt in colors.highlight at 10, with letter
                // spacing built by f2.f_2.S(0.5).
                la_2.b("Continue where you left off", null, colors.highlight, f2.f_2.T(10), null, z2.u_2.r, null, f2.f_2.S(0.5), null, null, 0L, 0, false, 0, 0, null, composer, 102260742, 0, 261802);
                v.c_2.h(a2_2.g(baseModifier, 2), composer);
                // Shows "Your last lesson" when ma.q_2.a1(text) holds and text otherwise, in
                // colors.textPrimary at 16. This is the only read of text in case 0.
                la_2.b(ma.q_2.a1(text) ? "Your last lesson" : text, null, colors.textPrimary, f2.f_2.T(16), null, z2.u_2.s, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241578);
                composerImpl2.endNode();
                // The "›" mark is emitted after the column has closed, so it is a direct row
                // child. The following endNode then closes the row itself.
                la_2.b("›", null, colors.textTertiary, f2.f_2.T(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                composerImpl2.endNode();
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return unit;
                    }
                }
                // String.concat throws NullPointerException for a null argument, so this case
                // needs a non-null text. The whole message is coloured colors.error at 12.
                la_2.b("Couldn't load some data: ".concat(text), null, colors.error, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer3;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return unit;
                    }
                }
                // The bare text is shown in colors.accent at 11 with weight z2.u_2.t and no
                // modifier, unlike case 3, which pads it.
                long accent = colors.accent;
                long fontSize = f2.f_2.T(11);
                androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.t;
                la_2.b(this.text, null, accent, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 1597440, 0, 262058);
                return unit;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer4;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return unit;
                    }
                }
                // The only modifier is v.c_2.A with 8 and 2 on baseModifier. The text uses 10,
                // weight z2.u_2.s and colors.accent.
                androidx.compose.ui.Modifier padding = v.c_2.A(baseModifier, 8, 2);
                long fontSize = f2.f_2.T(10);
                androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.s;
                long accent = colors.accent;
                la_2.b(this.text, padding, accent, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 1597488, 0, 262056);
                return unit;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl6 = (Composer) composer5;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return unit;
                    }
                }
                // a2_2.e with 1.0F, then v.c_2.z with 14, form the modifier. The text is shown in
                // colors.textSecondary at 13.
                androidx.compose.ui.Modifier padding = v.c_2.z(a2_2.e(baseModifier, 1.0F), 14);
                long fontSize = f2.f_2.T(13);
                long textSecondary = colors.textSecondary;
                la_2.b(this.text, padding, textSecondary, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 24624, 0, 262120);
                return unit;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl7 = (Composer) composer6;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return unit;
                    }
                }
                // Horizontal padding comes from Dimensions.chipHorizontalPadding. The vertical
                // value, spacing, is reused below as the gap between icon and label.
                float horizontalPadding = Dimensions.chipHorizontalPadding;
                float spacing = 4;
                androidx.compose.ui.Modifier chipPadding = v.c_2.A(baseModifier, horizontalPadding, spacing);
                androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
                // Row policy with vertical centring. It is the only node opened in this case,
                // closed by the single endNode before returning.
                w1_2 rowPolicy = v1_2.a(v.i_2.a, centerVertically, composer6, 48);
                Composer composerImpl8 = (Composer) composer6;
                int compoundKeyHash = Long.hashCode(composerImpl8.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl8.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier = k1.a_2.c(chipPadding, composer6);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                composerImpl8.startReusableNode();
                if (composerImpl8.getInserting()) {
                    composerImpl8.createNode(nodeFactory);
                } else {
                    composerImpl8.useNode();
                }
                w0.r_2.I(k2.g_2.f, rowPolicy, composer6);
                w0.r_2.I(k2.g_2.e, localMap, composer6);
                w0.r_2.y(composer6, compoundKeyHash, k2.g_2.g);
                w0.r_2.E(composer6, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, modifier, composer6);
                // The calendar icon is built once and cached
                androidx.compose.ui.graphics.vector.ImageVector calendarIcon = q0.c_2.j;
                // q0.c_2.j starts null. The first composition that reaches this point builds the
                // vector and stores it, and later calls use the stored instance without
                // rebuilding.
                if (calendarIcon == null) {
                    // The builder is named "Outlined.CalendarToday" and given 24.0f for each of
                    // its four dimension arguments.
                    x1.e_2 imageVectorBuilder = new x1.e_2("Outlined.CalendarToday", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = g0_2.a;
                    androidx.compose.ui.graphics.SolidColor solidBrush = r1.u0_2.of(r1.u_2.b);
                    // The commands below are applied to pathBuilder in sequence. Changing a value
                    // or reordering calls changes the resulting outline.
                    a5.e_2 pathBuilder = new a5.e_2(2);
                    pathBuilder.p(20.0f, 3.0f);
                    pathBuilder.m(-1.0f);
                    pathBuilder.n(19.0f, 1.0f);
                    pathBuilder.m(-2.0f);
                    pathBuilder.u(2.0f);
                    pathBuilder.n(7.0f, 3.0f);
                    pathBuilder.n(7.0f, 1.0f);
                    pathBuilder.n(5.0f, 1.0f);
                    pathBuilder.u(2.0f);
                    pathBuilder.n(4.0f, 3.0f);
                    pathBuilder.j(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.u(16.0f);
                    pathBuilder.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.m(16.0f);
                    pathBuilder.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.n(22.0f, 5.0f);
                    pathBuilder.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.h();
                    pathBuilder.p(20.0f, 21.0f);
                    pathBuilder.n(4.0f, 21.0f);
                    pathBuilder.n(4.0f, 10.0f);
                    pathBuilder.m(16.0f);
                    pathBuilder.u(11.0f);
                    pathBuilder.h();
                    pathBuilder.p(20.0f, 8.0f);
                    pathBuilder.n(4.0f, 8.0f);
                    pathBuilder.n(4.0f, 5.0f);
                    pathBuilder.m(16.0f);
                    pathBuilder.u(3.0f);
                    pathBuilder.h();
                    // The finished path list pathBuilder.b is added with solidBrush before b()
                    // builds the vector, so every path command must already be applied.
                    x1.e_2.a(imageVectorBuilder, pathBuilder.b, 0, solidBrush);
                    calendarIcon = imageVectorBuilder.b();
                    q0.c_2.j = calendarIcon;
                }
                // The cached icon is tinted colors.accent and given 12; v.c_2.h with spacing then
                // separates it from the label.
                m4_2.b(calendarIcon, null, a2_2.o(baseModifier, 12), colors.accent, composer6, 432, 0);
                v.c_2.h(a2_2.s(baseModifier, spacing), composer6);
                ProvidableCompositionLocal typographyLocal = bb_2.a;
                // The label style is labelSmall from the Material 3 Typography read through the
                // composition local bb_2.a. Consuming the local makes this composition depend on
                // it.
                androidx.compose.ui.text.TextStyle labelStyle = ((androidx.compose.material3.Typography) ((Composer) composer6).consume(typographyLocal)).getLabelSmall();
                androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.s;
                long accent = colors.accent;
                // The label is shown in colors.accent with weight z2.u_2.s over labelSmall; 0L is
                // passed in the font-size position that other cases fill.
                la_2.b(this.text, null, accent, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer6, 1572864, 0, 131002);
                composerImpl8.endNode();
                return unit;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl9 = (Composer) composer7;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return unit;
                    }
                }
                // A column with v.i_2.h(8) holds the heading and the question text. It is the only
                // node this case opens.
                v.u_2 columnPolicy = v.t_2.a(v.i_2.h(8), k1.c_2.u, composer7, 6);
                Composer composerImpl10 = (Composer) composer7;
                int compoundKeyHash = Long.hashCode(composerImpl10.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl10.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier = k1.a_2.c(baseModifier, composer7);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                composerImpl10.startReusableNode();
                if (composerImpl10.getInserting()) {
                    composerImpl10.createNode(nodeFactory);
                } else {
                    composerImpl10.useNode();
                }
                w0.r_2.I(k2.g_2.f, columnPolicy, composer7);
                w0.r_2.I(k2.g_2.e, localMap, composer7);
                w0.r_2.y(composer7, compoundKeyHash, k2.g_2.g);
                w0.r_2.E(composer7, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, modifier, composer7);
                // Fixed heading in colors.textSecondary at 12 with weight z2.u_2.r.
                la_2.b("Your question", null, colors.textSecondary, f2.f_2.T(12), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 1597446, 0, 262058);
                // The display form of the question is remembered and only recomputed when the text changes
                composerImpl10.startReplaceGroup(457574626);
                // changed runs on every pass so the slot reads stay aligned. It compares text
                // against the value seen at the previous composition.
                boolean textChanged = composerImpl10.changed(text);
                Object displayText = composerImpl10.rememberedValue();
                // The value is recomputed when the text changed or the slot still holds w0.l_2.a;
                // otherwise the remembered string is reused unchanged.
                if (textChanged || displayText == w0.l_2.a) {
                    // Only the local text becomes a single space here. The text field keeps its
                    // value, and changed above has already seen the original string.
                    if (ma.q_2.a1(text)) {
                        text = " ";
                    }
                    MathDisplay mathDisplay = MathDisplay.INSTANCE;
                    // Text accepted by hasMathMarkup is kept as is; any other text goes through
                    // toCheckDisplay first.
                    if (mathDisplay.hasMathMarkup(text)) {
                        displayText = text;
                    } else {
                        displayText = mathDisplay.toCheckDisplay(text);
                    }
                    // Stored so that a later composition with the same text skips MathDisplay
                    // entirely.
                    composerImpl10.updateRememberedValue(displayText);
                }
                String question = (String) displayText;
                // Closes the group opened for the remembered value. It runs on both the recompute
                // and the reuse paths, which keeps group nesting balanced.
                composerImpl10.endReplaceGroup();
                // The question is passed to AbstractBinaryEncoder.drawMathText with 15.0f and
                // colors.textPrimary, and then the column closes.
                AbstractBinaryEncoder.drawMathText(question, null, 15.0f, colors.textPrimary, null, 0.0f, composer7, 384, 50);
                composerImpl10.endNode();
                return unit;
            }
            case 7: {
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl11 = (Composer) composer8;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return unit;
                    }
                }
                // The same 8-spaced column as case 6, holding a fixed heading in textPrimary at 15
                // and text beneath it in textSecondary at 14.
                v.u_2 columnPolicy = v.t_2.a(v.i_2.h(8), k1.c_2.u, composer8, 6);
                Composer composerImpl12 = (Composer) composer8;
                int compoundKeyHash = Long.hashCode(composerImpl12.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl12.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier = k1.a_2.c(baseModifier, composer8);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                composerImpl12.startReusableNode();
                if (composerImpl12.getInserting()) {
                    composerImpl12.createNode(nodeFactory);
                } else {
                    composerImpl12.useNode();
                }
                w0.r_2.I(k2.g_2.f, columnPolicy, composer8);
                w0.r_2.I(k2.g_2.e, localMap, composer8);
                w0.r_2.y(composer8, compoundKeyHash, k2.g_2.g);
                w0.r_2.E(composer8, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, modifier, composer8);
                la_2.b("Something went wrong", null, colors.textPrimary, f2.f_2.T(15), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 1597446, 0, 262058);
                long textSecondary = colors.textSecondary;
                long fontSize = f2.f_2.T(14);
                la_2.b(this.text, null, textSecondary, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 24576, 0, 262122);
                composerImpl12.endNode();
                return unit;
            }
            case 8: {
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl13 = (Composer) composer9;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return unit;
                    }
                }
                // A row with v.i_2.h(10) and vertical centring, flags 54, holding the cached icon
                // and a nested text column.
                w1_2 rowPolicy = v1_2.a(v.i_2.h(10), k1.c_2.s, composer9, 54);
                Composer composerImpl14 = (Composer) composer9;
                int compoundKeyHash = Long.hashCode(composerImpl14.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl14.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier = k1.a_2.c(baseModifier, composer9);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                composerImpl14.startReusableNode();
                if (composerImpl14.getInserting()) {
                    composerImpl14.createNode(nodeFactory);
                } else {
                    composerImpl14.useNode();
                }
                k2.e_2 measurePolicySetter = k2.g_2.f;
                w0.r_2.I(measurePolicySetter, rowPolicy, composer9);
                k2.e_2 localMapSetter = k2.g_2.e;
                w0.r_2.I(localMapSetter, localMap, composer9);
                Integer keyHash = compoundKeyHash;
                k2.e_2 hashSetter = k2.g_2.g;
                w0.r_2.y(composer9, keyHash, hashSetter);
                k2.d_2 nodeUpdater = k2.g_2.h;
                w0.r_2.E(composer9, nodeUpdater);
                k2.e_2 modifierSetter = k2.g_2.d;
                w0.r_2.I(modifierSetter, modifier, composer9);
                // The PDF icon is built once and cached
                androidx.compose.ui.graphics.vector.ImageVector pdfIcon = ProgressScreensKt.iconCacheV;
                // The vector is built only while ProgressScreensKt.iconCacheV is null. Any
                // instance already stored in that static field is used instead.
                if (pdfIcon == null) {
                    // The builder is named "Filled.PictureAsPdf" and given 24.0f for each
                    // dimension argument. The commands below must stay in this order.
                    x1.e_2 imageVectorBuilder2 = new x1.e_2("Filled.PictureAsPdf", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = g0_2.a;
                    androidx.compose.ui.graphics.SolidColor solidBrush2 = r1.u0_2.of(r1.u_2.b);
                    a5.e_2 pathBuilder2 = new a5.e_2(2);
                    pathBuilder2.p(20.0f, 2.0f);
                    pathBuilder2.n(8.0f, 2.0f);
                    pathBuilder2.j(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder2.u(12.0f);
                    pathBuilder2.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder2.m(12.0f);
                    pathBuilder2.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder2.n(22.0f, 4.0f);
                    pathBuilder2.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder2.h();
                    pathBuilder2.p(11.5f, 9.5f);
                    pathBuilder2.j(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f);
                    pathBuilder2.n(9.0f, 11.0f);
                    pathBuilder2.u(2.0f);
                    pathBuilder2.n(7.5f, 13.0f);
                    pathBuilder2.n(7.5f, 7.0f);
                    pathBuilder2.n(10.0f, 7.0f);
                    pathBuilder2.j(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f);
                    pathBuilder2.u(1.0f);
                    pathBuilder2.h();
                    pathBuilder2.p(16.5f, 11.5f);
                    pathBuilder2.j(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f);
                    pathBuilder2.m(-2.5f);
                    pathBuilder2.n(12.5f, 7.0f);
                    pathBuilder2.n(15.0f, 7.0f);
                    pathBuilder2.j(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f);
                    pathBuilder2.u(3.0f);
                    pathBuilder2.h();
                    pathBuilder2.p(20.5f, 8.5f);
                    pathBuilder2.n(19.0f, 8.5f);
                    pathBuilder2.u(1.0f);
                    pathBuilder2.m(1.5f);
                    pathBuilder2.n(20.5f, 11.0f);
                    pathBuilder2.n(19.0f, 11.0f);
                    pathBuilder2.u(2.0f);
                    pathBuilder2.m(-1.5f);
                    pathBuilder2.n(17.5f, 7.0f);
                    pathBuilder2.m(3.0f);
                    pathBuilder2.u(1.5f);
                    pathBuilder2.h();
                    // q0.b_2.C acts on pathBuilder2 between two subpaths; its place in the
                    // sequence matters as much as its four values.
                    q0.b_2.C(pathBuilder2, 9.0f, 9.5f, 1.0f, -1.0f);
                    pathBuilder2.n(9.0f, 8.5f);
                    pathBuilder2.u(1.0f);
                    pathBuilder2.h();
                    pathBuilder2.p(4.0f, 6.0f);
                    pathBuilder2.n(2.0f, 6.0f);
                    pathBuilder2.u(14.0f);
                    pathBuilder2.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder2.m(14.0f);
                    pathBuilder2.u(-2.0f);
                    pathBuilder2.n(4.0f, 20.0f);
                    pathBuilder2.n(4.0f, 6.0f);
                    pathBuilder2.h();
                    pathBuilder2.p(14.0f, 11.5f);
                    pathBuilder2.m(1.0f);
                    pathBuilder2.u(-3.0f);
                    pathBuilder2.m(-1.0f);
                    pathBuilder2.u(3.0f);
                    pathBuilder2.h();
                    // Attaches the completed path list with solidBrush2, builds the vector, and
                    // stores it in the shared static field.
                    x1.e_2.a(imageVectorBuilder2, pathBuilder2.b, 0, solidBrush2);
                    pdfIcon = imageVectorBuilder2.b();
                    ProgressScreensKt.iconCacheV = pdfIcon;
                }
                // The icon is tinted colors.accent and given 24, then followed by a nested column
                // inside the same row.
                m4_2.b(pdfIcon, null, a2_2.o(baseModifier, 24), colors.accent, composer9, 432, 0);
                // The nested column uses v.i_2.h(2) and reuses the setters captured for the row,
                // following the same fixed order.
                v.u_2 columnPolicy = v.t_2.a(v.i_2.h(2), k1.c_2.u, composer9, 6);
                int compoundKeyHash2 = Long.hashCode(composerImpl14.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composerImpl14.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier2 = k1.a_2.c(baseModifier, composer9);
                composerImpl14.startReusableNode();
                if (composerImpl14.getInserting()) {
                    composerImpl14.createNode(nodeFactory);
                } else {
                    composerImpl14.useNode();
                }
                w0.r_2.I(measurePolicySetter, columnPolicy, composer9);
                w0.r_2.I(localMapSetter, localMap2, composer9);
                q0.b_2.t(compoundKeyHash2, composer9, hashSetter, composer9, nodeUpdater);
                w0.r_2.I(modifierSetter, modifier2, composer9);
                long textPrimary = colors.textPrimary;
                long fontSize = f2.f_2.T(14);
                androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.r;
                // text is shown in colors.textPrimary at 14 with weight z2.u_2.r, followed by the
                // fixed status line in textSecondary at 12.
                la_2.b(this.text, null, textPrimary, fontSize, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer9, 1597440, 24960, 241578);
                la_2.b("PDF ready to upload", null, colors.textSecondary, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 24582, 0, 262122);
                // Two endNode calls close the nested column and then the row, matching the two
                // startReusableNode calls in this case.
                composerImpl14.endNode();
                composerImpl14.endNode();
                return unit;
            }
            case 9: {
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl16 = (Composer) composer10;
                    if (composerImpl16.getSkipping()) {
                        composerImpl16.skipToGroupEnd();
                        return unit;
                    }
                }
                // Cases 9, 10, 11 and default all show text in colors.error at 13, with no
                // modifier and no layout node.
                long errorColor = colors.error;
                long fontSize = f2.f_2.T(13);
                la_2.b(this.text, null, errorColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 24576, 0, 262122);
                return unit;
            }
            case 10: {
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl17 = (Composer) composer11;
                    if (composerImpl17.getSkipping()) {
                        composerImpl17.skipToGroupEnd();
                        return unit;
                    }
                }
                // Same output as case 9: text in colors.error at 13.
                long errorColor = colors.error;
                long fontSize = f2.f_2.T(13);
                la_2.b(this.text, null, errorColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 24576, 0, 262122);
                return unit;
            }
            case 11: {
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl18 = (Composer) composer12;
                    if (composerImpl18.getSkipping()) {
                        composerImpl18.skipToGroupEnd();
                        return unit;
                    }
                }
                // Same output as cases 9 and 10.
                long errorColor = colors.error;
                long fontSize = f2.f_2.T(13);
                la_2.b(this.text, null, errorColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 24576, 0, 262122);
                return unit;
            }
            // Reached for any caseId outside 0 through 11, including negatives; its output matches
            // cases 9 to 11.
            default: {
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl19 = (Composer) composer13;
                    if (composerImpl19.getSkipping()) {
                        composerImpl19.skipToGroupEnd();
                        return unit;
                    }
                }
                long errorColor = colors.error;
                long fontSize = f2.f_2.T(13);
                la_2.b(this.text, null, errorColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 24576, 0, 262122);
                return unit;
            }
        }
    }
}
