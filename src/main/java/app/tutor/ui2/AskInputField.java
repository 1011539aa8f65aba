/*
 * Captures one call's arguments so that TutorChatUi.CourseOptionRow can be run again later with
 * the same values and the composer it is given.
 */
package app.tutor.ui2;

import androidx.compose.runtime.Composer;

public final class AskInputField implements ea.e_2 {
   /**
    * FolderListContent fills the same CourseOptionRow positions with a folder's id, name, document
    * count, included and excluded flags and two toggle actions, so text, placeholder, maxLength,
    * enabled and sending sit in those slots.
    */
   public final String text;
   public final String placeholder;
   public final Integer maxLength;
   public final boolean enabled;
   public final boolean sending;
   public final ea.a_2 onInclude;
   public final ea.a_2 onSubmit;
   public final int changedBits;

   public AskInputField(String text, String placeholder, Integer maxLength, boolean enabled, boolean sending,
         ea.a_2 onInclude, ea.a_2 onSubmit, int changedBits) {
      this.text = text;
      this.placeholder = placeholder;
      this.maxLength = maxLength;
      this.enabled = enabled;
      this.sending = sending;
      this.onInclude = onInclude;
      this.onSubmit = onSubmit;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // changedArg is ignored; the flags come from changedBits with bit 0 set before w0.r_2.L is
      // applied.
      int updated = w0.r_2.L(this.changedBits | 1);
      TutorChatUi.CourseOptionRow(this.text, this.placeholder, this.maxLength, this.enabled, this.sending, this.onInclude,
            this.onSubmit, composer, updated);
      return r9.z_2.a;
   }
}
