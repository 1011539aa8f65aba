/*
 * Seven shared instances, one per kind from 0 to 6, each draw one fixed piece of the ask screen.
 * Four pass an icon and a fixed string to m4_2.b: Back, Pick photo, Send and Take photo. Three
 * pass a fixed string to la_2.b: the prompt placeholder, Include and Exclude. invoke picks the
 * branch by kind and draws nothing when the composer says it can skip.
 */
package app.tutor.ui2;

import app.assessment.ui.UiHelpers;
import app.progress2.ProgressScreensKt;
import app.theme.ThemeColors;

import t0.la_2;
import t0.m4_2;
import androidx.compose.runtime.Composer;

/**
 * The only state is kind, so every screen can share the constants; AskComposables wraps each one
 * in an e1.h_2 with its own key.
 */
public final class ActionLabelContent implements ea.e_2 {
   public static final ActionLabelContent BACK = new ActionLabelContent(0);
   public static final ActionLabelContent PICK_PHOTO = new ActionLabelContent(1);
   public static final ActionLabelContent PROMPT = new ActionLabelContent(2);
   public static final ActionLabelContent SEND = new ActionLabelContent(3);
   public static final ActionLabelContent INCLUDE = new ActionLabelContent(4);
   public static final ActionLabelContent EXCLUDE = new ActionLabelContent(5);
   public static final ActionLabelContent TAKE_PHOTO = new ActionLabelContent(6);
   /**
    * Selects the branch in invoke; any value that cases 0 to 5 do not match falls to the default
    * branch, which draws the take-photo icon.
    */
   public final int kind;

   public ActionLabelContent(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
      case 0: {
         Composer composer = (Composer) composerArg;
         Composer skipping;
         // Skips only when the low two bits of the changed flags equal 2 and the composer also
         // reports skipping. For example, flags 2 with getSkipping() false still redraws, and
         // flags 0, 1 or 3 always redraw. Every branch repeats this guard.
         if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
            skipping.skipToGroupEnd();
         } else {
            // The back arrow uses the theme's icon tint, while Pick photo and Take photo use the
            // accent colour.
            m4_2.b(UiHelpers.getArrowBackIcon(), "Back", null, ThemeColors.iconTint(composer), composer, 48, 4);
         }
         return r9.z_2.a;
      }
      case 1: {
         Composer composer = (Composer) composerArg;
         Composer skipping;
         if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
            skipping.skipToGroupEnd();
         } else {
            m4_2.b(q0.a_2.l(), "Pick photo", null, ThemeColors.accent(composer), composer, 48, 4);
         }
         return r9.z_2.a;
      }
      case 2: {
         Composer composer = (Composer) composerArg;
         Composer skipping;
         if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
            skipping.skipToGroupEnd();
         } else {
            // The placeholder passes a fixed colour literal rather than a ThemeColors value, so
            // its colour does not follow the theme.
            la_2.b("Ask about a concept or photo\u2026", null, r1.c0_2.e(4287991978L), 0L, null, null, null, 0L, null,
                  null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
         }
         return r9.z_2.a;
      }
      case 3: {
         Composer composer = (Composer) composerArg;
         Composer skipping;
         if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
            skipping.skipToGroupEnd();
         } else {
            // Send passes 0L where the other icons pass a theme colour, and 12 rather than 4 as
            // the last argument.
            m4_2.b(UiHelpers.getSendIcon(), "Send", null, 0L, composer, 48, 12);
         }
         return r9.z_2.a;
      }
      case 4: {
         Composer composer = (Composer) composerArg;
         Composer skipping;
         if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
            skipping.skipToGroupEnd();
         } else {
            // Include and Exclude make the same call, differing only in the string.
            la_2.b("Include", null, 0L, f2.f_2.T(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  composer, 24582, 0, 262126);
         }
         return r9.z_2.a;
      }
      case 5: {
         Composer composer = (Composer) composerArg;
         Composer skipping;
         if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
            skipping.skipToGroupEnd();
         } else {
            la_2.b("Exclude", null, 0L, f2.f_2.T(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  composer, 24582, 0, 262126);
         }
         return r9.z_2.a;
      }
      // Reached by TAKE_PHOTO (kind 6) and by any kind outside 0 to 5.
      default: {
         Composer composer = (Composer) composerArg;
         Composer skipping;
         if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
            skipping.skipToGroupEnd();
         } else {
            m4_2.b(ProgressScreensKt.photoCameraIcon(), "Take photo", null, ThemeColors.accent(composer), composer, 48, 4);
         }
         return r9.z_2.a;
      }
      }
   }
}
