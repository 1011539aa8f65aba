/*
 * Menu anchor tied to a TextContextMenuGesturesNode and a fixed offset. Items are collected from
 * the node's tree, and the position is the offset mapped relative to the coordinates that node
 * last recorded.
 */
package contextmenu;

import androidx.compose.ui.layout.LayoutCoordinates;
import pa.s_2;

public final class ContextMenuAnchorProvider implements k0.d_2 {
   public final TextContextMenuGesturesNode node;
   public final long offset;

   public ContextMenuAnchorProvider(TextContextMenuGesturesNode node, long offset) {
      this.node = node;
      this.offset = offset;
   }

   @Override
   public g0.c_2 H() {
      return ContextMenuKt.collectMenuItems(this.node);
   }

   @Override
   public long S(LayoutCoordinates coordinates) {
      // This state holds null until the gestures node's y callback has stored a coordinator.
      // Opening the menu before that point logs a message and throws.
      LayoutCoordinates anchor = (LayoutCoordinates)this.node.anchorState.getValue();
      if (anchor != null) {
         return coordinates.U(anchor, this.offset);
      } else {
         u.b_2.d("Tried to open context menu before the anchor was placed.");
         throw new s_2(0);
      }
   }

   @Override
   public androidx.compose.ui.geometry.Rect a0(LayoutCoordinates coordinates) {
      // Builds a rectangle from the computed position and 0L, so its result depends on S and
      // throws whenever S does.
      return q0.d_2.f(this.S(coordinates), 0L);
   }
}
