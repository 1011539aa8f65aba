/*
 * Draws one of two Compose blocks, chosen by $variant, which is set only by the constructor used.
 * Variant 0 draws the overall mastery summary: a large percentage with a "%" sign, the OVERALL
 * MASTERY caption, optional practice lines, weight bars and concept chips for the topic list, and
 * a projected score section when the exam is targeted. Variant 1 draws a new-password field bound
 * to a MutableState, with a strength meter and label once text is entered, and a hint line. Both
 * variants emit layout nodes by hand, so each start call is paired with its end call in nesting
 * order.
 */
package app.progress2;

import app.practice.ui.AssignmentUiHelpers;
import app.theme.AppColors;
import app.theme.AppTypography;
import app.tutor.ui2.CallbackDispatcher;

import com.beltedex.shared.model.ProgressExam;
import com.beltedex.shared.model.ProgressOverall;
import com.beltedex.shared.model.ProgressProjection;
import com.beltedex.shared.model.ProgressTreeResponse;

import app.ui2.b1_2;

import java.util.List;

import r9.z_2;

import androidx.compose.material3.TextFieldColors;
import t0.la_2;
import t0.q6_2;

import v.a2_2;
import v.h0_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class ProgressScreenContent implements ea.e_2 {
    /**
     * Fallback practiced count in variant 0 and the password strength in variant 1.
     */
    public final int $level;
    /**
     * The three Object fields hold a ProgressOverall, a topic List and a ProgressTreeResponse in
     * variant 0, and three MutableState values in variant 1; invoke casts them by $variant, so
     * pairing the wrong constructor with a variant fails with ClassCastException.
     */
    public final Object $overall;
    public final int $variant;
    public final AppColors $style;
    public final Object $topics;
    public final Object $tree;

    /**
     * Builds the mastery summary variant; topics feeds both the weight bars and the chips, and
     * tree supplies the exam flag and the target score.
     */
    public ProgressScreenContent(AppColors style, ProgressOverall overall, int level, List topics, ProgressTreeResponse tree) {
        this.$variant = 0;
        this.$style = style;
        this.$overall = overall;
        this.$level = level;
        this.$topics = topics;
        this.$tree = tree;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Em dash shown whenever the overall percentage is missing.
        String str = "\u2014";
        int variant = this.$variant;
        Object topics = this.$topics;
        Object tree = this.$tree;
        AppColors colors = this.$style;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                Composer skippingComposer;
                // Nothing changed and the composer may skip this group
                if ((((Number) changedObj).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    // Outer column: on first composition the node is created from nodeFactory, on
                    // later ones the existing node is reused, then the policy, composition locals,
                    // key hash and modifier are written into it.
                    v.u_2 columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = k1.a_2.c(k1.o_2.a, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeFactory = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                    w0.r_2.I(k2.g_2.e, localMap, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, modifier, composer);
                    // Row holding the percentage and its "%" sign
                    w1_2 rowPolicy = v1_2.a(v.i_2.a, k1.c_2.t, composer, 48);
                    int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = k1.a_2.c(k1.o_2.a, composer);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, rowPolicy, composer);
                    w0.r_2.I(k2.g_2.e, rowLocalMap, composer);
                    q0.b_2.t(rowKeyHash, composer, k2.g_2.g, composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, rowModifier, composer);
                    // Everything from here until the next endNode is a child of the row, so the
                    // number and the "%" sit side by side.
                    ProgressOverall progressOverall = (ProgressOverall) this.$overall;
                    Integer assessed = progressOverall.assessed;
                    Integer pct = progressOverall.pct;
                    // With pct 72 the text becomes "72"; with pct null the em dash stays.
                    if (pct != null && (str = pct.toString()) == null) {
                        str = "\u2014";
                    }
                    la_2.b(str, null, colors.textPrimary, f2.f_2.T(44), null, z2.u_2.t, AppTypography.frauncesFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 14180352, 0, 261930);
                    // The "%" is drawn at size 20 in the tertiary color, beside the number drawn
                    // at size 44.
                    la_2.b("%", v.c_2.D(k1.o_2.a, 2, 0.0f, 0.0f, 6, 6), colors.textTertiary, f2.f_2.T(20), null, z2.u_2.r, AppTypography.frauncesFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 14180406, 0, 261928);
                    // Closes the row, so the caption below goes back into the outer column.
                    composerImpl.endNode();
                    la_2.b("OVERALL MASTERY", null, colors.textTertiary, f2.f_2.T(10), null, z2.u_2.r, null, f2.f_2.T(1), null, null, 0L, 0, false, 0, 0, null, composer, 102260742, 0, 261802);
                    Integer scopeTotal = progressOverall.scopeTotal;
                    // Each conditional block sits in its own replace group with a fixed key, and
                    // the end call runs even when nothing was drawn, keeping the composer's group
                    // structure the same whichever way the condition goes.
                    composerImpl.startReplaceGroup(371933329);
                    // Shown only when scopeTotal is above zero; with assessed 12 and scopeTotal 40
                    // the line reads "12 of 40 concepts practiced", and when assessed is null
                    // $level stands in for it.
                    if (scopeTotal != null && scopeTotal.intValue() > 0) {
                        v.c_2.h(a2_2.g(k1.o_2.a, 2), composer);
                        la_2.b(((assessed != null ? assessed.intValue() : this.$level) + " of " + scopeTotal + " concepts practiced"), null, colors.textTertiary, f2.f_2.T(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    }
                    composerImpl.endReplaceGroup();
                    Integer masteryOfPracticed = progressOverall.masteryOfPracticed;
                    composerImpl.startReplaceGroup(371950521);
                    // Needs a non-null masteryOfPracticed and more than zero assessed concepts,
                    // and shows only when it exceeds the overall pct (null counts as 0): pct 35
                    // with masteryOfPracticed 60 shows "60% on what you've practiced", pct 60
                    // hides it.
                    if (masteryOfPracticed != null && (assessed != null ? assessed.intValue() : 0) > 0) {
                        Integer currentPct = progressOverall.pct;
                        if ((currentPct != null ? currentPct.intValue() : 0) < masteryOfPracticed.intValue()) {
                            la_2.b(masteryOfPracticed + "% on what you've practiced", null, colors.textSecondary, f2.f_2.T(11), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                        }
                    }
                    composerImpl.endReplaceGroup();
                    v.c_2.h(a2_2.g(k1.o_2.a, 14), composer);
                    // The same topic list drives the weight bars and then the concept chips, with
                    // spacers of 14 and 10 around them.
                    ProgressScreensKt.weightBars((List) topics, 14, composer, 48);
                    v.c_2.h(a2_2.g(k1.o_2.a, 10), composer);
                    ProgressScreensKt.conceptChips((List) topics, composer, 0);
                    ProgressProjection projection = progressOverall.projected;
                    composerImpl.startReplaceGroup(371970955);
                    ProgressExam exam = ((ProgressTreeResponse) tree).exam;
                    // Needs both an exam marked targeted and a non-null projection; a null exam
                    // counts as not targeted.
                    if ((exam != null ? exam.targeted : false) && projection != null) {
                        v.c_2.h(a2_2.g(k1.o_2.a, 14), composer);
                        // Nested column for the projection, emitted the same way as the outer one
                        // and reusing its nodeFactory.
                        v.u_2 projectionPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                        Composer projectionComposer = (Composer) composer;
                        int projectionKeyHash = Long.hashCode(projectionComposer.getCompositeKeyHashCode());
                        CompositionLocalMap projectionLocalMap = projectionComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier projectionModifier = k1.a_2.c(k1.o_2.a, composer);
                        projectionComposer.startReusableNode();
                        if (projectionComposer.getInserting()) {
                            projectionComposer.createNode(nodeFactory);
                        } else {
                            projectionComposer.useNode();
                        }
                        w0.r_2.I(k2.g_2.f, projectionPolicy, composer);
                        w0.r_2.I(k2.g_2.e, projectionLocalMap, composer);
                        q0.b_2.t(projectionKeyHash, composer, k2.g_2.g, composer, k2.g_2.h);
                        w0.r_2.I(k2.g_2.d, projectionModifier, composer);
                        la_2.b("PROJECTED SCORE", null, colors.textTertiary, f2.f_2.S(9.5d), null, z2.u_2.r, null, f2.f_2.T(1), null, null, 0L, 0, false, 0, 0, null, composer, 102260742, 0, 261802);
                        // The mid score is truncated to an int, so 71.8 shows as "71".
                        la_2.b(String.valueOf((int) projection.mid), null, colors.primary, f2.f_2.T(28), null, z2.u_2.t, AppTypography.frauncesFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 14180352, 0, 261930);
                        Double targetScore = ((ProgressTreeResponse) tree).targetScore;
                        // Low and high are truncated the same way, so 64.2 and 78.9 give "64–78";
                        // a non-null targetScore adds a part built by h0_2.b from its truncated
                        // value and " · target ", otherwise nothing is appended.
                        String rangeText = ((int) projection.low) + "–" + ((int) projection.high) + (targetScore != null ? h0_2.b((int) targetScore.doubleValue(), " · target ") : "");
                        la_2.b(rangeText, null, colors.textTertiary, f2.f_2.T(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        projectionComposer.endNode();
                    }
                    composerImpl.endReplaceGroup();
                    // Closes the outer column opened at the start of this branch.
                    composerImpl.endNode();
                }
                return z_2.a;
            }
            default: {
                Composer composer = (Composer) composerObj;
                Composer skippingComposer;
                // Nothing changed and the composer may skip this group
                if ((((Number) changedObj).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    // Same node emission as variant 0, with the column's arrangement built from
                    // v.i_2.h(8) instead.
                    v.u_2 columnPolicy = v.t_2.a(v.i_2.h(8), k1.c_2.u, composer, 6);
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = k1.a_2.c(k1.o_2.a, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeFactory = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                    w0.r_2.I(k2.g_2.e, localMap, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, modifier, composer);
                    AssignmentUiHelpers.fieldLabel("New password", composer, 6);
                    // The field shows whatever the password MutableState in $overall holds at this
                    // composition.
                    String password = (String) ((MutableState) this.$overall).getValue();
                    androidx.compose.ui.Modifier fillWidth = a2_2.e(k1.o_2.a, 1.0f);
                    androidx.compose.ui.text.input.PasswordVisualTransformation passwordTransformation = b3.s_2.of();
                    b1_2 keyboardOptions = new b1_2(7, 0, 123);
                    androidx.compose.material3.TextFieldColors fieldColors = AssignmentUiHelpers.textFieldColors(composer);
                    composerImpl.startReplaceGroup(2010268581);
                    // Remembered change handler, created once per composition
                    Object remembered = composerImpl.rememberedValue();
                    // When rememberedValue returns w0.l_2.a a CallbackDispatcher is built from the
                    // three states and stored; otherwise the stored instance is reused, and since
                    // it holds the MutableState objects themselves it still works with their
                    // current values.
                    if (remembered == w0.l_2.a) {
                        remembered = new CallbackDispatcher((MutableState) this.$overall, (MutableState) topics, (MutableState) tree);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ea.c_2 onValueChange = (ea.c_2) remembered;
                    composerImpl.endReplaceGroup();
                    // Wires the password text, the remembered handler and the full-width modifier
                    // into the text field, along with the masking transformation, keyboard options
                    // and field colors.
                    q6_2.b(password, onValueChange, fillWidth, false, null, null, null, null, null, false, passwordTransformation, keyboardOptions, null, true, 0, 0, null, fieldColors, composer, 432, 12779520, 4014072);
                    composerImpl.startReplaceGroup(2010282685);
                    // Strength meter and label appear only once the password is non-empty; the
                    // check reads the state again rather than reusing password.
                    if (((String) ((MutableState) this.$overall).getValue()).length() > 0) {
                        int strength = this.$level;
                        AssignmentUiHelpers.strengthMeter(strength, 0, composer);
                        // Maps strength 0 to an empty label, 1 to "Very weak", 2 to "Weak", 3 to
                        // "Good" and any other value to "Strong"; the label color comes from
                        // strengthColor for the same number.
                        String strengthLabel = strength != 0 ? strength != 1 ? strength != 2 ? strength != 3 ? "Strong" : "Good" : "Weak" : "Very weak" : "";
                        la_2.b(strengthLabel, null, AssignmentUiHelpers.strengthColor(strength, composer), f2.f_2.T(12), null, z2.u_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    }
                    composerImpl.endReplaceGroup();
                    // The hint line is drawn whether or not anything has been typed.
                    la_2.b("Min 8 characters; mix of upper/lowercase, a number, and a symbol gives the strongest score.", null, colors.textTertiary, f2.f_2.T(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                    composerImpl.endNode();
                }
                return z_2.a;
            }
        }
    }

    /**
     * Builds the password variant; overall holds the password text and is passed with topics and
     * tree to the remembered CallbackDispatcher, while level is the strength shown.
     */
    public ProgressScreenContent(int level, AppColors style, MutableState overall, MutableState topics, MutableState tree) {
        this.$variant = 1;
        this.$level = level;
        this.$style = style;
        this.$overall = overall;
        this.$topics = topics;
        this.$tree = tree;
    }
}
