/*
 * A no-argument action that hands one fixed value, chosen by kind, to a one-argument callback, so
 * one class serves many buttons.
 */
package app.tutor.ui2;

import app.chapter.SheetMode;
import app.learn.ExitAction;

import t0.r3_2;

public final class ExplainChipAction implements ea.a_2 {
   public final int kind;
   public final ea.c_2 callback;

   public ExplainChipAction(ea.c_2 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 2 send the strings "analogy", "example" and "simpler". Kinds 3 and 8 send
      // FALSE, 4 sends TRUE, and 9 and 10 send null. Kind 11 sends SheetMode.FULL, and kind 12 or
      // any unmatched value sends SheetMode.PEEK.
      switch (this.kind) {
      case 0:
         this.callback.invoke("analogy");
         break;
      case 1:
         this.callback.invoke("example");
         break;
      case 2:
         this.callback.invoke("simpler");
         break;
      case 3:
         this.callback.invoke(Boolean.FALSE);
         break;
      case 4:
         this.callback.invoke(Boolean.TRUE);
         break;
      case 5: {
         // Kinds 5, 6 and 7 build a new object on every call, so the callback gets a fresh
         // instance each time.
         ExitAction action = new ExitAction(0);
         this.callback.invoke(action);
         break;
      }
      case 6: {
         r3_2 value = new r3_2(1);
         this.callback.invoke(value);
         break;
      }
      case 7: {
         r3_2 value = new r3_2(0);
         this.callback.invoke(value);
         break;
      }
      case 8:
         this.callback.invoke(Boolean.FALSE);
         break;
      case 9:
         this.callback.invoke(null);
         break;
      case 10:
         this.callback.invoke(null);
         break;
      case 11:
         this.callback.invoke(SheetMode.FULL);
         break;
      default:
         this.callback.invoke(SheetMode.PEEK);
         break;
      }

      return r9.z_2.a;
   }
}
