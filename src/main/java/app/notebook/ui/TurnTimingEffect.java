/*
 * Composable lambda that replays LessonCaptionWindow with a stored text, time, TurnTimingMap,
 * progress and enabled flag, using the composer passed to invoke. Both classId branches make the
 * same call.
 */
package app.notebook.ui;

import app.practice.ui.ComposeHelpers;
import com.beltedex.shared.voice.TurnTimingMap;
import androidx.compose.runtime.Composer;

public final class TurnTimingEffect implements ea.e_2 {
   public final int classId;
   public final String text;
   public final long time;
   public final TurnTimingMap timings;
   public final float progress;
   public final boolean enabled;
   public final int changed;

   public TurnTimingEffect(String text, long time, TurnTimingMap timings, float progress, boolean enabled, int changed, int classId) {
      this.classId = classId;
      this.text = text;
      this.time = time;
      this.timings = timings;
      this.progress = progress;
      this.enabled = enabled;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.classId) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // changed gets its low bit set before w0.r_2.L, so 0 becomes 1 and 6 becomes 7.
         int updatedFlags = w0.r_2.L(this.changed | 1);
         // The five stored values go in the order LessonCaptionWindow takes them, and none of them
         // is recomputed here.
         caption.LessonCaptionWindowKt.LessonCaptionWindow(this.text, this.time, this.timings, this.progress, this.enabled, composer, updatedFlags);
         break;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int updatedFlags = w0.r_2.L(this.changed | 1);
         caption.LessonCaptionWindowKt.LessonCaptionWindow(this.text, this.time, this.timings, this.progress, this.enabled, composer, updatedFlags);
         break;
      }
      }

      return r9.z_2.a;
   }
}
