/*
 * Renders one element of a lazy list. The method a receives the item scope, the item index, a
 * Composer and the caller's change flags. classId picks both the element type expected in items
 * and the composable that draws it. Cases 0 and 4 to 8 remember a click action built from onAction
 * and the element. Cases 1 to 3 and the default hand onAction to their card composable directly.
 */
package app.progress2;

import app.assessment.ui.UiHelpers;
import app.assessment.ui2.RecommendationCard;
import app.doubts.ui.ClickAction;
import app.goal.ui.ReviewCardContent;
import app.learn.RankedRecommendation;
import app.practice.ui.ComposeHelpers;
import app.review.ReviewComponents;
import app.review.SessionScreens;
import app.session2.MistakeJournalContinuation;
import com.beltedex.shared.model.Concept;
import com.beltedex.shared.model.MistakeEntry;
import com.beltedex.shared.model.RecentSession;
import com.beltedex.shared.model.Recommendation;
import com.beltedex.shared.repository.CombinedHistoryItem;
import java.util.List;
import r9.z_2;
import t0.i7_2;
import androidx.compose.material3.CardColors;
import v.a2_2;
import androidx.compose.runtime.Composer;

public final class ReviewItemContent implements ea.g_2 {

    /**
     * classId is fixed at construction, so one instance always draws the same kind of element.
     */
    public final int classId;
    /**
     * onAction is shared by every item drawn by this instance. In cases 0 and 4 to 8 it is
     * captured in the remembered click action; elsewhere it is passed through as is.
     */
    public final ea.c_2 onAction;
    /**
     * items is read with get(index), so it must hold more than index elements, each of the type
     * the current classId casts to. A shorter list throws IndexOutOfBoundsException, and a wrong
     * element type throws ClassCastException.
     */
    public final List items;

    public ReviewItemContent(int i, ea.c_2 function1, List list) {
        this.classId = i;
        this.items = list;
        this.onAction = function1;
    }

    /**
     * Returns z_2.a after drawing or skipping the item. The index and flags are read through
     * Number, so any boxed numeric type is accepted for them.
     */
    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Each case derives the Compose change flags for the scope and index and skips the item when nothing changed.
        switch (this.classId) {
            case 0: {
                int dirty;
                // Mask 6 covers the flag bits for the item scope. When the caller left them at 0,
                // the composer is asked and 4 (changed) or 2 (unchanged) is ORed in; otherwise the
                // caller's bits are kept as given.
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Mask 0x30 does the same for the index, adding 32 when it changed and 16 when it
                // did not.
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                // The first argument to shouldExecute is false only when dirty & 0x93 equals 146,
                // meaning the bits worth 2, 16 and 128 are set and the bit worth 1 is clear.
                // Nothing here sets 128, so it must come from the caller. With changed = 128 and
                // an unchanged scope and index, dirty = 128 | 2 | 16 = 146 and the item is
                // skipped. With changed = 0 the same item gives 18, and the body runs.
                if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    MistakeEntry entry = (MistakeEntry) this.items.get(index);
                    // The outer replace group, keyed by a fixed literal, wraps the whole row. Each
                    // startReplaceGroup in this case is matched by an endReplaceGroup before the
                    // break, and dropping either call leaves the composer's group nesting
                    // unbalanced.
                    composerImpl.startReplaceGroup(-1797438578);
                    composerImpl.startReplaceGroup(-1443452048);
                    // The ClickAction is rebuilt only when the entry instance or onAction changed,
                    // or when the remembered slot equals w0.l_2.a. Otherwise the stored one is
                    // reused, so MistakeItem gets the same object across recompositions. The
                    // non-short-circuit | makes both changed calls run every time, so each records
                    // its current input.
                    boolean inputsChanged = composerImpl.changedInstance(entry) | composerImpl.changed(this.onAction);
                    Object remembered = composerImpl.rememberedValue();
                    if (inputsChanged || remembered == w0.l_2.a) {
                        remembered = new ClickAction(3, entry, this.onAction);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ea.a_2 onClick = (ea.a_2) remembered;
                    composerImpl.endReplaceGroup();
                    UiHelpers.MistakeItem(entry, onClick, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    // The skip branch opens no replace group, so it has none to close.
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // Cases 1, 2 and 3 differ only in the replace-group key. Each casts the
                    // element to RankedRecommendation and passes onAction to
                    // SessionScreens.ActionCard with no remembered wrapper.
                    RankedRecommendation recommendation = (RankedRecommendation) this.items.get(index);
                    composerImpl.startReplaceGroup(1342944215);
                    SessionScreens.ActionCard(recommendation, this.onAction, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    RankedRecommendation recommendation = (RankedRecommendation) this.items.get(index);
                    // A different group key marks this call site as a separate group from the
                    // identical calls in cases 1 and 3.
                    composerImpl.startReplaceGroup(1342030583);
                    SessionScreens.ActionCard(recommendation, this.onAction, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    RankedRecommendation recommendation = (RankedRecommendation) this.items.get(index);
                    composerImpl.startReplaceGroup(1342508727);
                    SessionScreens.ActionCard(recommendation, this.onAction, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // This case builds ClickAction from the int 4 with onAction first and the item
                    // second, the reverse of case 0's argument order.
                    CombinedHistoryItem item = (CombinedHistoryItem) this.items.get(index);
                    composerImpl.startReplaceGroup(-1765922538);
                    composerImpl.startReplaceGroup(220130257);
                    // Here onAction is checked before the item; both changed calls still run
                    // because of the non-short-circuit |.
                    boolean inputsChanged = composerImpl.changed(this.onAction) | composerImpl.changedInstance(item);
                    Object remembered = composerImpl.rememberedValue();
                    if (inputsChanged || remembered == w0.l_2.a) {
                        remembered = new ClickAction(4, this.onAction, item);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ea.a_2 onClick = (ea.a_2) remembered;
                    composerImpl.endReplaceGroup();
                    ReviewComponents.HistoryItemRow(item, onClick, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 5: {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // RecentSession rows get a MistakeJournalContinuation ending in 0; case 6
                    // builds the same type from the same element type but ends it in 1.
                    RecentSession session = (RecentSession) this.items.get(index);
                    composerImpl.startReplaceGroup(1689813598);
                    composerImpl.startReplaceGroup(1162889950);
                    boolean inputsChanged = composerImpl.changed(this.onAction) | composerImpl.changedInstance(session);
                    Object remembered = composerImpl.rememberedValue();
                    if (inputsChanged || remembered == w0.l_2.a) {
                        remembered = new MistakeJournalContinuation(this.onAction, session, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ea.a_2 onClick = (ea.a_2) remembered;
                    composerImpl.endReplaceGroup();
                    SessionScreens.RecentSessionItem(session, onClick, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 6: {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    RecentSession session = (RecentSession) this.items.get(index);
                    composerImpl.startReplaceGroup(-510832603);
                    composerImpl.startReplaceGroup(1230454633);
                    boolean inputsChanged = composerImpl.changed(this.onAction) | composerImpl.changedInstance(session);
                    Object remembered = composerImpl.rememberedValue();
                    if (inputsChanged || remembered == w0.l_2.a) {
                        remembered = new MistakeJournalContinuation(this.onAction, session, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ea.a_2 onClick = (ea.a_2) remembered;
                    composerImpl.endReplaceGroup();
                    // Instead of calling a row composable, this case assembles a card itself. It
                    // takes the Modifier from a2_2.e(k1.o_2.a, 1.0F), a RoundedCornerShape from
                    // c0.e_2.b(14) and CardColors from q0.b_2.p, then hands them to i7_2.c with
                    // the remembered click.
                    androidx.compose.ui.Modifier modifier = a2_2.e(k1.o_2.a, 1.0F);
                    androidx.compose.foundation.shape.RoundedCornerShape shape = c0.e_2.b(14);
                    androidx.compose.material3.CardColors colors = q0.b_2.p(composerImpl, composerImpl, 0, 1230464587);
                    i7_2.w(1, composerImpl);
                    // The card body is e1.i_2.c with its own key wrapping
                    // ReviewCardContent(session, 0). The trailing ints 100663344 and 164 are the
                    // same as in case 7.
                    i7_2.c(onClick, modifier, false, shape, colors, null, q0.b_2.n(composerImpl, 1, false),
                            e1.i_2.c(-1908037225, new ReviewCardContent(session, 0), composerImpl), composerImpl, 100663344, 164);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 7: {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // A model Recommendation gets the same card assembly as case 6. The click is
                    // ClickAction 6 and the body is RecommendationCard(recommendation, 1).
                    Recommendation recommendation = (Recommendation) this.items.get(index);
                    composerImpl.startReplaceGroup(-517249293);
                    composerImpl.startReplaceGroup(1230239525);
                    boolean inputsChanged = composerImpl.changed(this.onAction) | composerImpl.changedInstance(recommendation);
                    Object remembered = composerImpl.rememberedValue();
                    if (inputsChanged || remembered == w0.l_2.a) {
                        remembered = new ClickAction(6, this.onAction, recommendation);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ea.a_2 onClick = (ea.a_2) remembered;
                    composerImpl.endReplaceGroup();
                    androidx.compose.ui.Modifier modifier = a2_2.e(k1.o_2.a, 1.0F);
                    androidx.compose.foundation.shape.RoundedCornerShape shape = c0.e_2.b(14);
                    androidx.compose.material3.CardColors colors = q0.b_2.p(composerImpl, composerImpl, 0, 1230249355);
                    i7_2.w(1, composerImpl);
                    i7_2.c(onClick, modifier, false, shape, colors, null, q0.b_2.n(composerImpl, 1, false),
                            e1.i_2.c(-666732317, new RecommendationCard(recommendation, 1), composerImpl), composerImpl, 100663344, 164);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 8: {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // Concept items go to ConceptStatusChip with a remembered ClickAction 7 built
                    // from onAction and the concept.
                    Concept concept = (Concept) this.items.get(index);
                    composerImpl.startReplaceGroup(134079198);
                    composerImpl.startReplaceGroup(1805441104);
                    boolean inputsChanged = composerImpl.changed(this.onAction) | composerImpl.changedInstance(concept);
                    Object remembered = composerImpl.rememberedValue();
                    if (inputsChanged || remembered == w0.l_2.a) {
                        remembered = new ClickAction(7, this.onAction, concept);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ea.a_2 onClick = (ea.a_2) remembered;
                    composerImpl.endReplaceGroup();
                    ComposeHelpers.ConceptStatusChip(concept, onClick, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // Any classId above 8 or below 0 lands here and expects
                    // com.beltedex.shared.voice.Recommendation. This is a different type from case
                    // 7's Recommendation, even though the simple name is the same.
                    com.beltedex.shared.voice.Recommendation recommendation = (com.beltedex.shared.voice.Recommendation) this.items.get(index);
                    composerImpl.startReplaceGroup(708717364);
                    // onAction goes straight to RecommendationCard2 without a remembered wrapper,
                    // as in cases 1 to 3.
                    ComposeHelpers.RecommendationCard2(recommendation, this.onAction, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
        }
        // Every case breaks to this single return, whether it drew the item or skipped it.
        return z_2.a;
    }
}
