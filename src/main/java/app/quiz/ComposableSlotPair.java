/*
 * Renders one of four composables from a captured boolean and two untyped values, which invoke
 * casts back to the types its branch expects for the given kind. The two constructors differ only
 * in parameter order and in the declared type of the second value. Callers must therefore pair
 * each kind with values of the types that branch casts to, or invoke fails with a
 * ClassCastException. Kind 3 and any unmatched kind go to ChallengePanel.Show.
 */
package app.quiz;

import app.chapter.SessionScreenKt;
import app.practice.ui.ComposeHelpers;
import challenge.ChallengePanel;
import com.beltedex.shared.model.Challenge;
import math.MathUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.Function;

/** Composable lambda that forwards a flag and two captured values to one composable, picked by {@link #kind}. */
public final class ComposableSlotPair implements ea.e_2 {
  public final boolean flag;
  public final Object first;
  /**
   * Declared as Object because its real type depends on kind. It is an ea.c_2 click handler for
   * kind 0, a Modifier for kinds 1 and 2, and an ea.a_2 for the default branch.
   */
  public final Object second;
  public final int kind;

  /**
   * Accepts any Function as the second value, which covers the ea.c_2 and ea.a_2 handlers cast in
   * kinds 0 and 3.
   */
  public ComposableSlotPair(Object first, boolean flag, Function second, int unused, int kind) {
    this.flag = flag;
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  /**
   * Used where the second value is a Modifier, as kinds 1 and 2 expect.
   */
  public ComposableSlotPair(boolean flag, Object first, androidx.compose.ui.Modifier second, int unused, int kind) {
    this.flag = flag;
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    Composer c = (Composer) composer;
    switch (kind) {
      case 0:
        {
          String text = (String) first;
          ea.c_2 onClick = (ea.c_2) second;
          int $dirty1 = w0.r_2.L(1);
          MathUtils.Choice(text, flag, onClick, c, $dirty1);
        }
        break;
      case 1:
        {
          ea.a_2 onClick2 = (ea.a_2) first;
          androidx.compose.ui.Modifier mod = (androidx.compose.ui.Modifier) second;
          int $dirty2 = w0.r_2.L(1);
          // Unlike the other branches, this call takes the flags value first and the flag last, so
          // its argument order does not follow the fields.
          ComposeHelpers.renderOpenButton($dirty2, onClick2, mod, c, flag);
        }
        break;
      case 2:
        {
          String cap = (String) first;
          androidx.compose.ui.Modifier mod2 = (androidx.compose.ui.Modifier) second;
          int $dirty3 = w0.r_2.L(1);
          SessionScreenKt.Caption(flag, cap, mod2, c, $dirty3);
        }
        break;
      default:
        {
          Challenge ch = (Challenge) first;
          ea.a_2 onAct = (ea.a_2) second;
          // The default branch passes 49 to w0.r_2.L rather than the 1 the other branches use.
          int $dirty = w0.r_2.L(49);
          ChallengePanel.Show(ch, flag, onAct, c, $dirty);
        }
        break;
    }
    Unit unit = r9.z_2.a;
    return unit;
  }
}
