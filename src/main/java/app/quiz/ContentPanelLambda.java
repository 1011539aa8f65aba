/*
 * Carries the arguments for one of five composable calls in eight generic fields and replays them
 * when invoked with a Composer. Each constructor sets kind to a fixed value from 0 to 4 and
 * spreads its arguments across the shared fields in its own arrangement. invoke casts each field
 * back using that same arrangement before calling the matching composable. Because the mapping is
 * by position, not by name, a field such as modifier may hold a callback or a Modifier depending
 * on kind.
 */
package app.quiz;

import app.learn.MasteryProgress;
import app.progress2.ProgressScreensKt;
import app.ui.compose2.ScreenComposables;
import com.beltedex.shared.model.GradeResult;
import com.beltedex.shared.model.MCQQuestion;
import com.beltedex.shared.model.ProgressSubject;
import com.beltedex.shared.model.RemediationContent;
import java.util.Set;
import t0.d1_2;
import androidx.compose.material3.DatePickerFormatter;
import t0.f3;
import androidx.compose.material3.DatePickerState;
import t0.i7_2;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/** Composable lambda that forwards its captured arguments to one of five composables, picked by {@link #kind}. */
public final class ContentPanelLambda implements ea.e_2 {
  /**
   * Field names fit only some kinds. For example, subject holds a Shape for kind 2 and an e1.h_2
   * value for kind 3, so read the constructor for a kind before relying on a name.
   */
  public final Object subject;
  public final boolean flag;
  public final Object setA;
  public final Object setB;
  public final Object onAction;
  public final Object onSelect;
  public final Object content;
  public final Object modifier;
  /**
   * Fixed by the constructor used: 0 calls QuestionProgressContent, 1 calls subjectCard, 2 calls
   * i7_2.l, 3 calls d1_2.b and 4 calls f3.b through the default branch.
   */
  public final int kind;

  public ContentPanelLambda(
      MasteryProgress subject,
      MCQQuestion question,
      GradeResult grade,
      boolean showAnswer,
      RemediationContent remedial,
      ea.c_2 onSelect,
      ea.a_2 onSubmit,
      androidx.compose.ui.Modifier modifier,
      int dummy) {
    // Kind 0 stores question in setA, grade in setB, remedial in content and onSubmit in onAction;
    // case 0 of invoke reads them back in this same arrangement.
    kind = 0;
    this.subject = subject;
    this.flag = showAnswer;
    this.setA = question;
    this.setB = grade;
    this.content = remedial;
    this.onSelect = onSelect;
    this.onAction = onSubmit;
    this.modifier = modifier;
  }

  public ContentPanelLambda(
      ProgressSubject subject,
      boolean expanded,
      Set expandedCategories,
      Set expandedYears,
      ea.a_2 onToggleExpanded,
      ea.c_2 onToggleCategory,
      ea.c_2 onToggleYear,
      ea.f_2 onTapTopic,
      int dummy) {
    // For kind 1 the onTapTopic callback goes into the field named modifier and onToggleYear into
    // content. Case 1 of invoke casts them back as ea.f_2 and ea.c_2.
    kind = 1;
    this.subject = subject;
    this.flag = expanded;
    this.setA = expandedCategories;
    this.setB = expandedYears;
    this.onAction = onToggleExpanded;
    this.onSelect = onToggleCategory;
    this.content = onToggleYear;
    this.modifier = onTapTopic;
  }

  public ContentPanelLambda(
      ea.a_2 onBack,
      androidx.compose.ui.Modifier modifier,
      boolean showBack,
      androidx.compose.ui.graphics.Shape topBar,
      androidx.compose.material3.CardColors bottomBar,
      androidx.compose.material3.CardElevation fab,
      androidx.compose.foundation.BorderStroke snackbar,
      e1.h_2 content,
      int dummy) {
    // Kind 2 stores the Shape in subject, the card colors and elevation in setA and setB, the
    // border in content and the e1.h_2 value in onSelect. Any change here needs the same change in
    // case 2 of invoke.
    kind = 2;
    this.onAction = onBack;
    this.modifier = modifier;
    this.flag = showBack;
    this.subject = topBar;
    this.setA = bottomBar;
    this.setB = fab;
    this.content = snackbar;
    this.onSelect = content;
  }

  public ContentPanelLambda(
      ea.a_2 onBack,
      e1.h_2 subtitle,
      androidx.compose.ui.Modifier modifier,
      boolean showSubtitle,
      androidx.compose.ui.graphics.Shape actions,
      androidx.compose.material3.ChipColors tabs,
      androidx.compose.material3.ChipElevation floatingAction,
      androidx.compose.foundation.BorderStroke snackbar,
      int dummy) {
    // Kind 3 uses the same eight fields as kind 2 but puts the e1.h_2 value in subject and moves
    // the Shape to setA, so the two layouts are not interchangeable.
    kind = 3;
    this.onAction = onBack;
    this.subject = subtitle;
    this.modifier = modifier;
    this.flag = showSubtitle;
    this.setA = actions;
    this.setB = tabs;
    this.content = floatingAction;
    this.onSelect = snackbar;
  }

  public ContentPanelLambda(
      DatePickerState pickerState,
      androidx.compose.ui.Modifier modifier,
      DatePickerFormatter sliderState,
      DatePickerColors colors,
      ea.e_2 startSlot,
      ea.e_2 endSlot,
      boolean enabled,
      androidx.compose.ui.focus.FocusRequester source,
      int dummy) {
    // Kind 4 keeps the FocusRequester in onAction and the two ea.e_2 slots in content and
    // onSelect.
    kind = 4;
    this.subject = pickerState;
    this.modifier = modifier;
    this.setA = sliderState;
    this.setB = colors;
    this.content = startSlot;
    this.onSelect = endSlot;
    this.flag = enabled;
    this.onAction = source;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    Composer c = (Composer) composer;
    switch (kind) {
      // Each branch casts the fields back to the types its constructor accepted. A mismatch
      // between the constructor and its branch only shows up as a ClassCastException at
      // composition time.
      case 0:
        MasteryProgress progress = (MasteryProgress) subject;
        MCQQuestion question = (MCQQuestion) setA;
        GradeResult grade = (GradeResult) setB;
        boolean showAnswer = flag;
        RemediationContent remedial = (RemediationContent) content;
        ea.c_2 onSelect2 = (ea.c_2) onSelect;
        ea.a_2 onSubmit = (ea.a_2) onAction;
        androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) modifier;
        int $dirty = w0.r_2.L(1);
        ScreenComposables.QuestionProgressContent(
            progress,
            question,
            grade,
            showAnswer,
            remedial,
            onSelect2,
            onSubmit,
            modifier2,
            c,
            $dirty);
        break;
      case 1:
        ProgressSubject subject2 = (ProgressSubject) subject;
        boolean expanded = flag;
        Set expandedCategories = (Set) setA;
        Set expandedYears = (Set) setB;
        ea.a_2 onToggleExpanded = (ea.a_2) onAction;
        ea.c_2 onToggleCategory = (ea.c_2) onSelect;
        ea.c_2 onToggleYear = (ea.c_2) content;
        ea.f_2 onTapTopic = (ea.f_2) modifier;
        // Each branch passes its own constant to w0.r_2.L: 1 for kind 0, 1769473 here, 100663345
        // for kind 2, 55 for kind 3 and 1 for kind 4. Each constant belongs to its target call, so
        // don't swap them between branches.
        int $dirty2 = w0.r_2.L(1769473);
        ProgressScreensKt.subjectCard(
            subject2,
            expanded,
            expandedCategories,
            expandedYears,
            onToggleExpanded,
            onToggleCategory,
            onToggleYear,
            onTapTopic,
            c,
            $dirty2);
        break;
      case 2:
        ea.a_2 back = (ea.a_2) onAction;
        androidx.compose.ui.Modifier modifier3 = (androidx.compose.ui.Modifier) modifier;
        boolean showBack2 = flag;
        // These locals are named after the constructor parameters, not after their types; topBar
        // is the Shape that i7_2.l receives fourth.
        androidx.compose.ui.graphics.Shape topBar = (androidx.compose.ui.graphics.Shape) subject;
        androidx.compose.material3.CardColors bottomBar = (androidx.compose.material3.CardColors) setA;
        androidx.compose.material3.CardElevation fab = (androidx.compose.material3.CardElevation) setB;
        androidx.compose.foundation.BorderStroke snackbar = (androidx.compose.foundation.BorderStroke) content;
        e1.h_2 content2 = (e1.h_2) onSelect;
        int $dirty4 = w0.r_2.L(100663345);
        i7_2.l(
            back,
            modifier3,
            showBack2,
            topBar,
            bottomBar,
            fab,
            snackbar,
            content2,
            c,
            $dirty4);
        break;
      case 3:
        ea.a_2 back2 = (ea.a_2) onAction;
        e1.h_2 subtitle = (e1.h_2) subject;
        androidx.compose.ui.Modifier modifier4 = (androidx.compose.ui.Modifier) modifier;
        boolean showSubtitle2 = flag;
        androidx.compose.ui.graphics.Shape actions = (androidx.compose.ui.graphics.Shape) setA;
        androidx.compose.material3.ChipColors tabs = (androidx.compose.material3.ChipColors) setB;
        androidx.compose.material3.ChipElevation floatingAction = (androidx.compose.material3.ChipElevation) content;
        androidx.compose.foundation.BorderStroke snackbar2 = (androidx.compose.foundation.BorderStroke) onSelect;
        int $dirty5 = w0.r_2.L(55);
        d1_2.b(
            back2,
            subtitle,
            modifier4,
            showSubtitle2,
            actions,
            tabs,
            floatingAction,
            snackbar2,
            c,
            $dirty5);
        break;
      // Reached for kind 4, the only value left that a constructor can set.
      default:
        DatePickerState pickerState = (DatePickerState) subject;
        androidx.compose.ui.Modifier modifier5 = (androidx.compose.ui.Modifier) modifier;
        DatePickerFormatter sliderState = (DatePickerFormatter) setA;
        DatePickerColors colors = (DatePickerColors) setB;
        ea.e_2 startSlot = (ea.e_2) content;
        ea.e_2 endSlot = (ea.e_2) onSelect;
        boolean enabled = flag;
        androidx.compose.ui.focus.FocusRequester source = (androidx.compose.ui.focus.FocusRequester) onAction;
        int $dirty7 = w0.r_2.L(1);
        f3.b(pickerState, modifier5, sliderState, colors, startSlot, endSlot, enabled, source, c, $dirty7);
        break;
    }
    // Every branch falls through to return the same unit value.
    Unit unit = r9.z_2.a;
    return unit;
  }
}
