/*
 * Draws one lazy-list row per index for two kinds of item. Kind 0 reads a LibraryFolder and shows
 * it through CourseOptionRow with its id, name and document count, whether its id is in the first
 * set and whether it is in the second, plus two remembered FolderToggleAction instances. The
 * default kind reads a QuizTopicSubject and puts a TopicCardContent inside a bordered card. Both
 * MutableState sets are shared with the toggle actions and the card content, so changes made there
 * are read back here on the next composition.
 */
package app.tutor.ui2;

import com.beltedex.shared.model.LibraryFolder;
import com.beltedex.shared.model.QuizTopic;
import com.beltedex.shared.model.QuizTopicSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.assessment.ui2.SpacingTokens2;
import app.assessment.ui2.TopicCardContent;
import app.theme.ThemeColors;

import t0.i7_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class FolderListContent implements ea.g_2 {
   public final int kind;
   /**
    * Must hold LibraryFolder elements for kind 0 and QuizTopicSubject elements otherwise; the
    * index passed to a must be within its bounds.
    */
   public final List items;
   public final MutableState selectedState;
   public final MutableState otherState;

   public FolderListContent(List items, MutableState selectedState, MutableState otherState, int kind) {
      this.kind = kind;
      this.items = items;
      this.selectedState = selectedState;
      this.otherState = otherState;
   }

   @Override
   public final Object a(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      switch (this.kind) {
      case 0: {
         androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
         int index = ((Number) indexArg).intValue();
         Composer composer = (Composer) composerArg;
         int changed = ((Number) changedArg).intValue();
         int dirty;
         // Bits 1 and 2 describe the item scope: when the caller left them unset, the composer is
         // asked whether the scope changed, giving 4 for changed or 2 for unchanged. Bits 4 and 5
         // do the same for the index, with 32 or 16.
         if ((changed & 6) == 0) {
            dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }
         if ((changed & 0x30) == 0) {
            dirty |= ((Composer) composer).changed(index) ? 32 : 16;
         }
         // Worked case: changed 0 with scope and index unchanged gives dirty 2|16 = 18, and 18 &
         // 0x93 = 18, not 146, so the row runs. Skipping needs 0x80 already set in changedArg with
         // bit 0 clear.
         boolean shouldRun = (dirty & 0x93) != 146;
         int forceBit = dirty & 1;
         Composer impl = (Composer) composer;
         // When shouldExecute declines, skipToGroupEnd keeps the previous output for this item.
         if (impl.shouldExecute(shouldRun, forceBit)) {
            LibraryFolder folder = (LibraryFolder) this.items.get(index);
            impl.startReplaceGroup(-1180048293);
            String id = folder.id;
            String name = folder.getName();
            Integer documentCount = folder.getDocumentCount();
            MutableState selected = this.selectedState;
            boolean included = ((Set) selected.getValue()).contains(id);
            MutableState other = this.otherState;
            boolean excluded = ((Set) other.getValue()).contains(id);
            // The two actions sit in separate groups, each with its own remembered slot. A new
            // action is built only when the folder instance changed or the slot returns the
            // w0.l_2.a marker.
            impl.startReplaceGroup(-2116267528);
            boolean folderChanged = impl.changedInstance(folder);
            Object includeAction = impl.rememberedValue();
            Object emptySlot = w0.l_2.a;
            if (folderChanged || includeAction == emptySlot) {
               includeAction = new FolderToggleAction(folder, selected, other, 0);
               impl.updateRememberedValue(includeAction);
            }
            ea.a_2 onInclude = (ea.a_2) includeAction;
            impl.endReplaceGroup();
            impl.startReplaceGroup(-2116260392);
            boolean folderChangedAgain = impl.changedInstance(folder);
            Object excludeAction = impl.rememberedValue();
            if (folderChangedAgain || excludeAction == emptySlot) {
               // The exclude action gets the states in swapped order, so FolderToggleAction
               // toggles the id in the second set and drops it from the first. For example, first
               // {f} and second {}, with exclude pressed for f, gives first {} and second {f}.
               excludeAction = new FolderToggleAction(folder, other, selected, 1);
               impl.updateRememberedValue(excludeAction);
            }
            ea.a_2 onExclude = (ea.a_2) excludeAction;
            impl.endReplaceGroup();
            TutorChatUi.CourseOptionRow(id, name, documentCount, included, excluded, onInclude, onExclude, impl, 0);
            impl.endReplaceGroup();
         } else {
            impl.skipToGroupEnd();
         }
         return r9.z_2.a;
      }
      default: {
         androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
         int index = ((Number) indexArg).intValue();
         Composer composer = (Composer) composerArg;
         int changed = ((Number) changedArg).intValue();
         int dirty;
         if ((changed & 6) == 0) {
            dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }
         if ((changed & 0x30) == 0) {
            dirty |= ((Composer) composer).changed(index) ? 32 : 16;
         }
         boolean shouldRun = (dirty & 0x93) != 146;
         int forceBit = dirty & 1;
         Composer impl = (Composer) composer;
         if (impl.shouldExecute(shouldRun, forceBit)) {
            QuizTopicSubject subject = (QuizTopicSubject) this.items.get(index);
            impl.startReplaceGroup(-336966198);
            // The subject counts as selected when its own id is in the first set; its topic ids
            // are checked against the second set instead.
            boolean subjectSelected = ((Set) this.selectedState.getValue()).contains(subject.getSubjectId());
            Iterable topics = subject.getTopics();
            ArrayList topicIds = new ArrayList<>(s9.o_2.P(topics, 10));
            for (QuizTopic topic : (Iterable<QuizTopic>) topics) {
               topicIds.add(topic.getId());
            }

            Set topicIdSet = s9.m_2.B0(topicIds);
            Iterable ids = (Iterable) topicIdSet;
            // True when every topic id of the subject is in the other set.
            boolean allTopicsChecked;
            // An empty topic set gives true without reading the second set. Otherwise the loop
            // stops at the first topic id missing from it; for example, topics {t1, t2} against
            // {t1} give false.
            if (ids instanceof Collection && ((Collection) ids).isEmpty()) {
               allTopicsChecked = true;
            } else {
               allTopicsChecked = true;
               Iterator iterator = ids.iterator();
               while (iterator.hasNext()) {
                  if (!((Set) this.otherState.getValue()).contains((String) iterator.next())) {
                     allTopicsChecked = false;
                     break;
                  }
               }
            }

            // The card's content is a TopicCardContent holding both states, the two flags and
            // topicIdSet, wrapped under a fixed key, so its toggles write to the same sets this
            // row reads.
            i7_2.d(null, SpacingTokens2.padding16, i7_2.r(ThemeColors.cardContainer(impl), impl, 0), null,
                  p.o_2.a(ThemeColors.cardBorder(impl), 1),
                  e1.i_2.c(-1074281119, new TopicCardContent(subjectSelected, subject, this.selectedState, allTopicsChecked,
                        topicIdSet, this.otherState), impl), impl,
                  196656, 9);
            impl.endReplaceGroup();
         } else {
            impl.skipToGroupEnd();
         }
         return r9.z_2.a;
      }
      }
   }
}
