/*
 * Modifier element that creates a TextContextMenuGesturesNode for a gestures value. Equality and
 * hashing use only that value, by reference. update swaps the value into the existing node,
 * keeping that node's recorded anchor.
 */
package contextmenu;

import k2.x0_2;
import l2.z1_2;
import app.review.export.n0_2;

final class TextContextMenuGesturesElement extends x0_2 {
   public final n0_2 gestures;

   public TextContextMenuGesturesElement(n0_2 gestures) {
      this.gestures = gestures;
   }

   @Override
   public androidx.compose.ui.Modifier.Node create() {
      return new TextContextMenuGesturesNode(this.gestures);
   }

   @Override
   public boolean equals(Object o) {
      boolean equal = true;
      if (this != o) {
         if (o instanceof TextContextMenuGesturesElement && this.gestures == ((TextContextMenuGesturesElement)o).gestures) {
            return equal;
         }

         equal = false;
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return this.gestures.hashCode();
   }

   @Override
   public void inspectableProperties(z1_2 info) {
      // Reports the element under the name TextContextMenuGestures, listing gestures under the
      // label onPreShowContextMenu.
      info.a = "TextContextMenuGestures";
      info.c.b(this.gestures, "onPreShowContextMenu");
   }

   @Override
   public void update(androidx.compose.ui.Modifier.Node node) {
      ((TextContextMenuGesturesNode)node).gestures = this.gestures;
   }
}
