/*
 * Draws one subject's progress card as a column: a clickable header row and, when $expanded is
 * true, a column of topic rows below it. The header shows a chevron, the subject name, weight bars
 * over the concepts of every topic grouped by mastery, the subject percentage, and a count label
 * reading either the gap count or "on track". Each topic row is keyed from the subject key, "/",
 * and the topic id or name; that key decides whether the topic is shown as selected and is bound
 * into a remembered toggle action built from $onToggle. Layout nodes are emitted by hand, so each
 * start call is closed by its matching end call in nesting order.
 */
package app.progress2;

import app.navigation.routes.AppHelpers;
import app.progress.ProgressSummary;
import app.quiz.StringCallbackAction;
import app.theme.AppColors;

import com.beltedex.shared.model.ProgressCounts;
import com.beltedex.shared.model.ProgressSubject;
import com.beltedex.shared.model.ProgressTopic;

import i2.u0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import r9.z_2;

import t0.la_2;

import v.a2_2;
import v.e1_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

public final class SubjectProgressContent implements ea.e_2 {
    /**
     * Passed through unchanged to every topic row.
     */
    public final Set $expandedKeys;
    public final boolean $expanded;
    public final ea.c_2 $onToggle;
    public final ea.a_2 $onToggleExpand;
    public final ea.c_2 $onTopicClick;
    public final ea.f_2 $onTopicNavigate;
    /**
     * Topic keys that count as selected; the lookup uses the key form built in the topic loop.
     */
    public final Set $selectedKeys;
    public final AppColors $style;
    public final ProgressSubject $subject;
    /**
     * Prefix of every topic key in this subject, so equal topic ids under different subjects give
     * different keys.
     */
    public final String $subjectKey;

    public SubjectProgressContent(ea.a_2 onToggleExpand, boolean expanded, ProgressSubject subject, AppColors style, String subjectKey, Set selectedKeys, Set expandedKeys, ea.c_2 onToggle, ea.c_2 onTopicClick, ea.f_2 onTopicNavigate) {
        this.$onToggleExpand = onToggleExpand;
        this.$expanded = expanded;
        this.$subject = subject;
        this.$style = style;
        this.$subjectKey = subjectKey;
        this.$selectedKeys = selectedKeys;
        this.$expandedKeys = expandedKeys;
        this.$onToggle = onToggle;
        this.$onTopicClick = onTopicClick;
        this.$onTopicNavigate = onTopicNavigate;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        Composer skippingComposer;
        // Nothing changed and the composer may skip this group
        if ((changed & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // Outer column: created from nodeFactory on first composition, reused later, then
            // given its policy, composition locals, key hash and modifier.
            v.u_2 columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
            Composer composerImpl = (Composer) composer;
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            k1.o_2 modifierCompanion = k1.o_2.a;
            androidx.compose.ui.Modifier columnModifier = k1.a_2.c(modifierCompanion, composer);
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
            w0.r_2.I(k2.g_2.d, columnModifier, composer);
            // Clickable header row that toggles the subject open or closed
            androidx.compose.ui.Modifier headerModifier = v.c_2.A(p.o_2.m(a2_2.e(modifierCompanion, 1.0f), false, null, null, this.$onToggleExpand, 15), 14, 13);
            // Header row; its children are the chevron, the name, the bars box, the percentage and
            // the count label, in that order.
            w1_2 rowPolicy = v1_2.a(v.i_2.a, k1.c_2.s, composer, 48);
            int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = k1.a_2.c(headerModifier, composer);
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
            // Only the expanded flag varies here; the chevron's second argument is fixed at false.
            ProgressScreensKt.expandChevron(this.$expanded, false, composer, 0, 2);
            ProgressSubject progressSubject = this.$subject;
            ProgressCounts counts = progressSubject.getCounts();
            String name = progressSubject.getName();
            Iterable topics = progressSubject.getTopics();
            float smallSpace = 8;
            v.c_2.h(a2_2.s(modifierCompanion, smallSpace), composer);
            // Weight 1.0 is checked positive and capped at Float.MAX_VALUE; the name and the bars
            // box each take this weight, so they share the width left by the chevron, spacers,
            // percentage and label.
            if (!(1.0f > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            la_2.b(name, new e1_2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, false), CardColors.textPrimary(this.$style), f2.f_2.T(15), null, z2.u_2.r, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241576);
            float mediumSpace = 10;
            v.c_2.h(a2_2.s(modifierCompanion, mediumSpace), composer);
            if (!(1.0f > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            e1_2 weightModifier = new e1_2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
            // Box holding the weight bars, emitted like the other nodes and closed by the endNode
            // right after the bars.
            u0_2 boxPolicy = v.m_2.d(k1.c_2.i, false);
            int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = k1.a_2.c(weightModifier, composer);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.I(k2.g_2.f, boxPolicy, composer);
            w0.r_2.I(k2.g_2.e, boxLocalMap, composer);
            q0.b_2.t(boxKeyHash, composer, k2.g_2.g, composer, k2.g_2.h);
            w0.r_2.I(k2.g_2.d, boxModifier, composer);
            List list = ProgressSummary.INSTANCE.getMasteryLevels();
            // Each topic's concepts are handed with this one shared list to s9.s_2.S, so the bars
            // are built from the subject's concepts across all its topics, not from a single
            // topic.
            ArrayList concepts = new ArrayList();
            Iterator it = topics.iterator();
            while (it.hasNext()) {
                s9.s_2.S(((ProgressTopic) it.next()).getConcepts(), concepts);
            }
            // The second weightBars argument is smallSpace here, where the overall summary passes
            // 14.
            ProgressScreensKt.weightBars(ProgressSummary.INSTANCE.groupByMastery(concepts), smallSpace, composer, 48);
            composerImpl.endNode();
            v.c_2.h(a2_2.s(modifierCompanion, mediumSpace), composer);
            Number pct = progressSubject.getPct();
            String pctText;
            // Falls back to the em dash when the subject has no pct, or when withSuffix returns
            // null.
            if (pct == null || (pctText = AppHelpers.withSuffix(pct.intValue(), "%")) == null) {
                pctText = "\u2014";
            }
            la_2.b(pctText, null, CardColors.textPrimary(this.$style), f2.f_2.T(13), null, z2.u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            v.c_2.h(a2_2.s(modifierCompanion, smallSpace), composer);
            // The two outcomes use different replace group keys so the composer never mixes the
            // gap label's slots with the on-track label's.
            if (counts.getGaps() > 0) {
                composerImpl.startReplaceGroup(1298502137);
                int gaps = counts.getGaps();
                // Singular only for exactly one: 1 gives "1 gap", 3 gives "3 gaps".
                String gapText = gaps + " gap" + (gaps == 1 ? "" : "s");
                AppColors colors = this.$style;
                ProgressScreensKt.countLabel(gapText, CardColors.dangerSoft(colors), CardColors.danger(colors), composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1298662965);
                // Any gap count of zero or below lands here and shows the success colors.
                ProgressScreensKt.countLabel("on track", CardColors.successSoft(this.$style), CardColors.success(this.$style), composer, 6);
                composerImpl.endReplaceGroup();
            }
            // Closes the header row; the topics column that follows is its sibling inside the
            // outer column.
            composerImpl.endNode();
            composerImpl.startReplaceGroup(1832474946);
            // A collapsed subject emits nothing inside this group, but the group itself is still
            // started and ended.
            if (this.$expanded) {
                androidx.compose.ui.Modifier topicsModifier = v.c_2.D(modifierCompanion, 20, 0.0f, smallSpace, mediumSpace, 2);
                v.u_2 topicsPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                int topicsKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap topicsLocalMap = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materializedTopicsModifier = k1.a_2.c(topicsModifier, composer);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                w0.r_2.I(k2.g_2.f, topicsPolicy, composer);
                w0.r_2.I(k2.g_2.e, topicsLocalMap, composer);
                w0.r_2.y(composer, topicsKeyHash, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, materializedTopicsModifier, composer);
                // Wraps the whole loop, so the number of topic rows can vary between compositions
                // inside one group.
                composerImpl.startReplaceGroup(-650835652);
                Iterator topicIterator = topics.iterator();
                while (topicIterator.hasNext()) {
                    ProgressTopic topic = (ProgressTopic) topicIterator.next();
                    String topicId = topic.getId();
                    // A topic without an id is keyed by its name, so such topics sharing a name
                    // also share selection.
                    if (topicId == null) {
                        topicId = topic.getName();
                    }
                    // Built by q0.b_2.i from the subject key, "/" and the topic id; this key is
                    // what $selectedKeys is checked against and what the toggle action carries.
                    String topicKey = q0.b_2.i(this.$subjectKey, "/", topicId);
                    Set set = this.$selectedKeys;
                    boolean contains = set.contains(topicKey);
                    composerImpl.startReplaceGroup(440256129);
                    ea.c_2 onToggle = this.$onToggle;
                    // Bitwise | rather than || so both changed calls run on every pass; each
                    // records its value in the composer, and skipping the second would leave the
                    // remembered slots out of step.
                    boolean changedKey = composerImpl.changed(onToggle) | composerImpl.changed(topicKey);
                    // Remembered toggle action, recreated when the callback or key changes
                    Object remembered = composerImpl.rememberedValue();
                    if (changedKey || remembered == w0.l_2.a) {
                        // Built with mode 1; a new instance is made only when the callback or key
                        // changed, or when nothing is stored yet.
                        remembered = new StringCallbackAction(onToggle, topicKey, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ea.a_2 onTopicToggle = (ea.a_2) remembered;
                    composerImpl.endReplaceGroup();
                    // Each topic row gets its own selection flag and toggle action, while
                    // $expandedKeys, $onTopicClick and $onTopicNavigate are shared by all rows.
                    ProgressScreensKt.topicRow(topic, contains, this.$expandedKeys, onTopicToggle, this.$onTopicClick, this.$onTopicNavigate, composer, 0);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            // Closes the outer column after the conditional topics group has ended.
            composerImpl.endNode();
        }
        return z_2.a;
    }
}
