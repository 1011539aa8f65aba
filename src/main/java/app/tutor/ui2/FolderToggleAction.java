/*
 * Toggles one folder's id in a first set of ids and, when adding, removes it from a second set.
 * Both kinds run the same steps; the difference comes from FolderListContent, which passes
 * (included, excluded) for kind 0 and (excluded, included) for kind 1, so one class serves both
 * chips.
 */
package app.tutor.ui2;

import com.beltedex.shared.model.LibraryFolder;

import java.util.LinkedHashSet;
import java.util.Set;

import androidx.compose.runtime.MutableState;

public final class FolderToggleAction implements ea.a_2 {
   public final int kind;
   public final LibraryFolder folder;
   public final MutableState selectedState;
   public final MutableState otherState;

   public FolderToggleAction(LibraryFolder folder, MutableState selectedState, MutableState otherState, int kind) {
      this.kind = kind;
      this.folder = folder;
      this.selectedState = selectedState;
      this.otherState = otherState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 0: {
         // Toggles the folder in the selected set; adding it removes it from the other set.
         MutableState selected = this.selectedState;
         Set value = (Set) selected.getValue();
         // Worked case: first {a}, second {b}, folder b. Because b is not in the first set, the
         // second becomes {} and the first {a, b}. Pressing again removes b from the first and
         // leaves the second at {}.
         String id = this.folder.id;
         LinkedHashSet set;
         if (value.contains(id)) {
            set = s9.c0_2.G((Set) selected.getValue(), id);
         } else {
            MutableState other = this.otherState;
            other.setValue(s9.c0_2.G((Set) other.getValue(), id));
            set = s9.c0_2.I((Set) selected.getValue(), id);
         }
         selected.setValue(set);
         // Removal touches only the first set; the second set is written only on the adding path.
         return r9.z_2.a;
      }
      default: {
         MutableState selected = this.selectedState;
         Set value = (Set) selected.getValue();
         String id = this.folder.id;
         LinkedHashSet set;
         if (value.contains(id)) {
            set = s9.c0_2.G((Set) selected.getValue(), id);
         } else {
            MutableState other = this.otherState;
            other.setValue(s9.c0_2.G((Set) other.getValue(), id));
            set = s9.c0_2.I((Set) selected.getValue(), id);
         }
         selected.setValue(set);
         return r9.z_2.a;
      }
      }
   }
}
