/*
 * Composable body of the teaching plan card: a clickable full-width column holding two alternating
 * contents, a progress bar and an optional goal bar. The boolean in the plan state is passed to
 * one content as is and to the other negated, so the plan view and the session header always
 * receive opposite flags. Clicking the column runs a remembered action built over that same state.
 * The segment fields give the progress fraction, and the plan store's goals and cursor, or an
 * override text, fill the goal bar.
 */
package app.session.ui;

import app.theme.ThemeColors;
import app.ui.compose.PracticeScreenRenderer;
import com.beltedex.shared.model.Segment;
import com.beltedex.shared.store.TeachingPlanStore;
import com.beltedex.shared.voice.SessionView;
import com.beltedex.shared.voice.TeachingGoal;
import app.learn.LessonPhase;
import app.assessment.ui2.ProgressLambda;
import androidx.compose.runtime.State;
import t0.d7_2;
import t0.la_2;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;

public final class TeachingPlanContent implements ea.e_2 {
    /**
     * Boolean state that picks between the two contents and is also read by isPlanExpanded; the
     * click action is built over it.
     */
    public final MutableState $plan$delegate;
    /**
     * Used as the segment count when the progress fraction is computed, not as a position.
     */
    public final int $segmentIndex;
    public final Segment $segment;
    public final TeachingPlanStore.State $planState;
    public final SessionView $sessionView;
    public final MutableState $onClose$delegate;
    public final ea.a_2 $onAdvance;
    public final String $conceptName;
    public final LessonPhase $chatState;
    public final boolean $isRecording;
    public final boolean $isMuted;
    public final MutableState $onSpeak$delegate;
    public final String $sessionId;
    public final String $promptText;
    public final State $voiceController;
    public final State $pendingGoal$delegate;
    /**
     * Override text for the goal bar; when it is non-null it replaces the goal label and changes
     * the label's color and weight.
     */
    public final MutableState $onRetry$delegate$inlined;

    public TeachingPlanContent(MutableState plan, int segmentIndex, Segment segment, TeachingPlanStore.State planState, SessionView sessionView, MutableState onClose, ea.a_2 onAdvance, String conceptName, LessonPhase chatState, boolean isRecording, boolean isMuted, MutableState onSpeak, String sessionId, String promptText, State voiceController, State pendingGoal, MutableState onRetry) {
        this.$plan$delegate = plan;
        this.$segmentIndex = segmentIndex;
        this.$segment = segment;
        this.$planState = planState;
        this.$sessionView = sessionView;
        this.$onClose$delegate = onClose;
        this.$onAdvance = onAdvance;
        this.$conceptName = conceptName;
        this.$chatState = chatState;
        this.$isRecording = isRecording;
        this.$isMuted = isMuted;
        this.$onSpeak$delegate = onSpeak;
        this.$sessionId = sessionId;
        this.$promptText = promptText;
        this.$voiceController = voiceController;
        this.$pendingGoal$delegate = pendingGoal;
        this.$onRetry$delegate$inlined = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // Nothing changed since the last pass: skip the group
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            k1.o_2 modifierCompanion = k1.o_2.a;
            androidx.compose.ui.Modifier paddedModifier = v.c_2.E(modifierCompanion);
            Composer composerImpl2 = (Composer) composer;
            composerImpl2.startReplaceGroup(2075383448);
            Object next = composerImpl2.rememberedValue();
            Object empty = w0.l_2.a;
            // The interaction source is remembered once, with no keys, so the same one serves
            // every later pass; it comes from i8.y_2.r only when the slot still holds the value in
            // empty.
            androidx.compose.foundation.interaction.MutableInteractionSource store = (androidx.compose.foundation.interaction.MutableInteractionSource) (next == empty ? i8.y_2.r(composerImpl2) : next);
            composerImpl2.endReplaceGroup();
            MutableState planDelegate = this.$plan$delegate;
            boolean expanded = SessionScreenKt.isPlanExpanded(planDelegate);
            composerImpl2.startReplaceGroup(2075389919);
            Object rememberedToggle = composerImpl2.rememberedValue();
            // Built once with no keys and kept for every later pass; it captures the plan state
            // object.
            if (rememberedToggle == empty) {
                rememberedToggle = new StateSetterAction(planDelegate, 10);
                composerImpl2.updateRememberedValue(rememberedToggle);
            }
            ea.a_2 onToggle = (ea.a_2) rememberedToggle;
            composerImpl2.endReplaceGroup();
            androidx.compose.ui.Modifier clickableModifier = p.o_2.l(paddedModifier, store, null, expanded, null, onToggle, 24);
            v.u_2 columnMeasurePolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composerImpl2, 0);
            int keyHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(clickableModifier, composerImpl2);
            k2.f_2 constructor = k2.g_2.b;
            composerImpl2.startReusableNode();
            // A layout node is created on first insertion and reused after that. Its measure
            // policy, composition locals, key hash and modifier are set before the children, and
            // the final endNode of this branch closes it.
            if (composerImpl2.getInserting()) {
                composerImpl2.createNode(constructor);
            } else {
                composerImpl2.useNode();
            }
            // The setters are kept in locals so that the goal row can reuse them for its own node.
            k2.e_2 setMeasurePolicy = k2.g_2.f;
            w0.r_2.I(setMeasurePolicy, columnMeasurePolicy, composerImpl2);
            k2.e_2 setLocalMap = k2.g_2.e;
            w0.r_2.I(setLocalMap, localMap, composerImpl2);
            Integer keyHashValue = keyHash;
            k2.e_2 setKeyHash = k2.g_2.g;
            w0.r_2.y(composerImpl2, keyHashValue, setKeyHash);
            k2.d_2 applyKeyHash = k2.g_2.h;
            w0.r_2.E(composerImpl2, applyKeyHash);
            k2.e_2 setModifier = k2.g_2.d;
            w0.r_2.I(setModifier, materializedModifier, composerImpl2);
            SessionView sessionView = this.$sessionView;
            MutableState onCloseDelegate = this.$onClose$delegate;
            // The plan view gets the state's value as is, while the header call below gets its
            // negation, so for any value exactly one of the two is passed true.
            m.y_2.c(((Boolean) planDelegate.getValue()).booleanValue(), null, null, null, null, e1.i_2.c(-1304644351, new PracticeScreenRenderer(20, sessionView, onCloseDelegate), composerImpl2), composerImpl2, 196608, 30);
            TeachingPlanStore.State planState = this.$planState;
            Segment segment = this.$segment;
            int segmentCount = this.$segmentIndex;
            m.y_2.c(!((Boolean) planDelegate.getValue()).booleanValue(), null, null, null, null, e1.i_2.c(628389112, new SessionHeaderContent((kotlin.jvm.functions.Function0) this.$onAdvance, sessionView, this.$conceptName, this.$chatState, this.$isRecording, this.$isMuted, planState, this.$onSpeak$delegate, this.$sessionId, segment, this.$promptText, segmentCount, this.$voiceController, this.$pendingGoal$delegate, onCloseDelegate), composerImpl2), composerImpl2, 196608, 30);
            // Share of the segments reached so far
            float progress;
            // Guarding on a positive count avoids dividing by zero, and a null segment counts as
            // none reached. For example, segment index 2 of 5 gives (2 + 1) / 5 = 0.6; the cast
            // makes this a float division, where integer division would give 0.
            if (segmentCount > 0) {
                progress = (float) (segment != null ? segment.segmentIndex + 1 : 0) / segmentCount;
            } else {
                progress = 0.0F;
            }
            composerImpl2.startReplaceGroup(1876555540);
            boolean progressChanged = composerImpl2.changed(progress);
            Object rememberedProgress = composerImpl2.rememberedValue();
            // The progress provider is rebuilt only when the fraction changes.
            if (progressChanged || rememberedProgress == empty) {
                rememberedProgress = new ProgressLambda(1, progress);
                composerImpl2.updateRememberedValue(rememberedProgress);
            }
            ea.a_2 progressProvider = (ea.a_2) rememberedProgress;
            composerImpl2.endReplaceGroup();
            d7_2.c(progressProvider, v.a2_2.g(v.a2_2.e(modifierCompanion, 1.0F), 3), ThemeColors.primaryColor(composerImpl2), ThemeColors.trackColor(composerImpl2), 0, 0.0F, null, composerImpl2, 48, 112);
            List<TeachingGoal> goals = planState.getGoals();
            composerImpl2.startReplaceGroup(1876575341);
            boolean noGoals = goals.isEmpty();
            State overrideText = this.$onRetry$delegate$inlined;
            // The goal bar is drawn when there is at least one goal or an override text; with no
            // goals and no override the row is left out, but the replace group above is still
            // closed further down.
            if (!noGoals || (String) overrideText.getValue() != null) {
                androidx.compose.ui.Modifier barModifier = v.c_2.B(p.o_2.f(v.a2_2.i(v.a2_2.e(modifierCompanion, 1.0F), 26, 0.0F, 2), ThemeColors.backgroundColor(composerImpl2), r1.c0_2.b), 12, 0.0F, 2);
                androidx.compose.ui.Alignment.Vertical verticalAlignment = k1.c_2.s;
                v.w1_2 rowMeasurePolicy = v.v1_2.a(v.i_2.a, verticalAlignment, composerImpl2, 48);
                int rowKeyHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composerImpl2.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowModifier = k1.a_2.c(barModifier, composerImpl2);
                composerImpl2.startReusableNode();
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(constructor);
                } else {
                    composerImpl2.useNode();
                }
                w0.r_2.I(setMeasurePolicy, rowMeasurePolicy, composerImpl2);
                w0.r_2.I(setLocalMap, rowLocalMap, composerImpl2);
                i8.y_2.v(rowKeyHash, composerImpl2, setKeyHash, composerImpl2, applyKeyHash);
                w0.r_2.I(setModifier, rowModifier, composerImpl2);
                // The current and next goals come from s9.m_2.g0 with the cursor and the cursor
                // plus one; the label code checks each for null.
                TeachingGoal currentGoal = (TeachingGoal) s9.m_2.g0(planState.getCursor(), goals);
                TeachingGoal nextGoal = (TeachingGoal) s9.m_2.g0(planState.getCursor() + 1, goals);
                // Without an override text, show the current and the next goal
                String label = (String) overrideText.getValue();
                if (label == null) {
                    StringBuilder sb = new StringBuilder();
                    // With a current goal named Fractions and a next goal named Decimals, the
                    // label reads "Now: Fractions   ·   Next: Decimals". A missing goal drops its
                    // part, and if both are missing the label is empty.
                    if (currentGoal != null) {
                        sb.append("Now: " + currentGoal.getConceptName());
                    }
                    if (nextGoal != null) {
                        sb.append("   \u00b7   Next: " + nextGoal.getConceptName());
                    }
                    label = sb.toString();
                }
                long fontSize = f2.f_2.T(11);
                long textColor;
                // An override text switches the label to another color and to the z2.u_2.s weight;
                // without one, the secondary theme color and the z2.u_2.q weight are used.
                if ((String) overrideText.getValue() != null) {
                    textColor = q0.b_2.e(composerImpl2, 546433713, composerImpl2, false);
                } else {
                    composerImpl2.startReplaceGroup(546434233);
                    textColor = ThemeColors.secondaryTextColor(composerImpl2);
                    composerImpl2.endReplaceGroup();
                }
                la_2.b(label, null, textColor, fontSize, null, ((String) overrideText.getValue()) != null ? z2.u_2.s : z2.u_2.q, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl2, 24576, 24960, 241578);
                // Closes the goal row node; the next two calls close the goal bar group and then
                // the outer column.
                composerImpl2.endNode();
            }
            composerImpl2.endReplaceGroup();
            composerImpl2.endNode();
        }
        return r9.z_2.a;
    }
}
