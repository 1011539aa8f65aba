/*
 * Composable lambda that stores one notebook line together with its selection, index, expansion
 * and edit flags and a modifier, and on invoke renders it through NotebookRenderer.renderLine with
 * the given composer.
 */
package app.notebook.ui;

import com.beltedex.shared.store.NotebookStore;
import androidx.compose.runtime.Composer;

public final class NotebookLineEffect implements ea.e_2 {
   public final int classId;
   public final NotebookStore.NotebookLine line;
   public final boolean selected;
   public final int index;
   public final boolean expanded;
   public final boolean editable;
   public final androidx.compose.ui.Modifier modifier;

   public NotebookLineEffect(NotebookStore.NotebookLine line, boolean selected, int index, boolean expanded, boolean editable, androidx.compose.ui.Modifier modifier, int changed, int classId) {
      this.classId = classId;
      this.line = line;
      this.selected = selected;
      this.index = index;
      this.expanded = expanded;
      this.editable = editable;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Both branches issue the identical renderLine call with w0.r_2.L(1), so classId 0 and any
      // other value render the line the same way, from the six stored values in constructor order.
      switch(this.classId) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int updatedFlags = w0.r_2.L(1);
         NotebookRenderer.renderLine(this.line, this.selected, this.index, this.expanded, this.editable, this.modifier, composer, updatedFlags);
         break;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int updatedFlags = w0.r_2.L(1);
         NotebookRenderer.renderLine(this.line, this.selected, this.index, this.expanded, this.editable, this.modifier, composer, updatedFlags);
         break;
      }
      }

      return r9.z_2.a;
   }
}
