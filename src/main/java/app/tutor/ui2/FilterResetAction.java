/*
 * A no-argument action whose kind chooses how it updates two captured MutableState holders. What
 * the holders must contain depends on the kind, because each case casts their values differently:
 * kinds 0 to 2 treat both as sets of string ids, and kinds 3, 5 and the default read the first as
 * a Boolean. Kinds 4 and 6 write strings, a Boolean or ContentHolder.FULL, so a holder of the
 * wrong type throws ClassCastException.
 */
package app.tutor.ui2;

import java.util.LinkedHashSet;
import java.util.Set;

import app.chapter.ContentHolder;

import androidx.compose.runtime.MutableState;

public final class FilterResetAction implements ea.a_2 {
   public final int kind;
   public final MutableState selectedState;
   public final MutableState otherState;

   public FilterResetAction(MutableState selectedState, MutableState otherState, int kind) {
      this.kind = kind;
      this.selectedState = selectedState;
      this.otherState = otherState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 0: {
         // Toggles "unfiled" in the selected set; adding it removes it from the other set.
         MutableState selected = this.selectedState;
         LinkedHashSet set;
         if (((Set) selected.getValue()).contains("unfiled")) {
            set = s9.c0_2.G((Set) selected.getValue(), "unfiled");
         } else {
            MutableState other = this.otherState;
            // The other set is updated first, so "unfiled" leaves it before it joins the selected
            // set. The removal path, by contrast, changes only the selected set.
            other.setValue(s9.c0_2.G((Set) other.getValue(), "unfiled"));
            set = s9.c0_2.I((Set) selected.getValue(), "unfiled");
         }
         selected.setValue(set);
         break;
      }
      // Same steps as kind 0 with the same "unfiled" id; which sets change depends only on the
      // states given to the constructor.
      case 1: {
         MutableState selected = this.selectedState;
         LinkedHashSet set;
         if (((Set) selected.getValue()).contains("unfiled")) {
            set = s9.c0_2.G((Set) selected.getValue(), "unfiled");
         } else {
            MutableState other = this.otherState;
            other.setValue(s9.c0_2.G((Set) other.getValue(), "unfiled"));
            set = s9.c0_2.I((Set) selected.getValue(), "unfiled");
         }
         selected.setValue(set);
         break;
      }
      case 2: {
         MutableState selected = this.selectedState;
         // Both states receive the one object read from `EmptySet.INSTANCE`, so afterwards they hold the
         // same instance.
         kotlin.collections.EmptySet empty = kotlin.collections.EmptySet.INSTANCE;
         selected.setValue(empty);
         this.otherState.setValue(empty);
         break;
      }
      case 3:
         // The value is unboxed as a Boolean, so null or a non-Boolean value throws; when the
         // first state is already true, nothing changes.
         if (!(Boolean) this.selectedState.getValue()) {
            Boolean off = Boolean.FALSE;
            this.otherState.setValue(off);
         }
         return r9.z_2.a;
      case 4:
         // Empties the first state's string and sets the second state to the string "All".
         this.selectedState.setValue("");
         this.otherState.setValue("All");
         break;
      case 5: {
         MutableState selected = this.selectedState;
         // The value is read back after setValue, so the check sees the flipped value: true
         // becomes false and clears the second state to "", while false becomes true and leaves it
         // alone.
         selected.setValue(!(Boolean) selected.getValue());
         if (!(Boolean) selected.getValue()) {
            this.otherState.setValue("");
         }
         return r9.z_2.a;
      }
      case 6: {
         Boolean off = Boolean.FALSE;
         this.selectedState.setValue(off);
         ContentHolder mode = ContentHolder.FULL;
         this.otherState.setValue(mode);
         break;
      }
      // Same as kind 3, reached by kind 7 or any unmatched kind.
      default:
         if (!(Boolean) this.selectedState.getValue()) {
            Boolean off = Boolean.FALSE;
            this.otherState.setValue(off);
         }
         return r9.z_2.a;
      }

      return r9.z_2.a;
   }
}
