/*
 * Renders exactly one composable for the stored modifier when invoked with a Composer. invoke
 * switches on kind to pick the target and passes the composer and a flags value built by w0.r_2.L.
 * Kinds 0 to 6 each select a different composable, and any other value falls through to
 * ShimmerLoading. Every path returns the same unit value, r9.z_2.a.
 */
package app.quiz;

import app.practice.ui.AssignmentUiHelpers;
import app.review.SessionScreens;
import app.ui.compose2.ScreenComposables;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/** Composable lambda that renders one of several modifier-only composables, picked by {@link #kind}. */
public final class ComposableSlot implements ea.e_2 {
  public final androidx.compose.ui.Modifier modifier;
  /**
   * Selects the branch in invoke. Values outside 0 to 6 are not rejected; they render the default
   * ShimmerLoading branch.
   */
  public final int kind;

  public ComposableSlot(androidx.compose.ui.Modifier modifier, int unused, int kind) {
    this.modifier = modifier;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    Composer c = (Composer) composer;
    switch (kind) {
      case 0:
        // Kinds 0 and 4 pass 7 to w0.r_2.L, and every other branch passes 1. If you move or add a
        // branch, keep each constant paired with its call.
        int $dirty = w0.r_2.L(7);
        ScreenComposables.ShimmerPlaceholder(modifier, c, $dirty);
        break;
      case 1:
        int $dirty1 = w0.r_2.L(1);
        ScreenComposables.EmptyNotificationsState(modifier, c, $dirty1);
        break;
      case 2:
        int $dirty2 = w0.r_2.L(1);
        ScreenComposables.UsingHintsNote(modifier, c, $dirty2);
        break;
      case 3:
        int $dirty3 = w0.r_2.L(1);
        SessionScreens.AnalyzingLoader(modifier, c, $dirty3);
        break;
      case 4:
        int $dirty4 = w0.r_2.L(7);
        AssignmentUiHelpers.missedPrompt(modifier, c, $dirty4);
        break;
      case 5:
        int $dirty5 = w0.r_2.L(1);
        AssignmentUiHelpers.AnimatedDoubtSection(modifier, c, $dirty5);
        break;
      case 6:
        int $dirty6 = w0.r_2.L(1);
        v.m_2.a(modifier, c, $dirty6);
        break;
      default:
        int $dirty7 = w0.r_2.L(1);
        AssignmentUiHelpers.ShimmerLoading(modifier, c, $dirty7);
        break;
    }
    Unit unit = r9.z_2.a;
    return unit;
  }
}
