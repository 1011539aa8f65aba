package contextmenu;

import i2.x_2;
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

   /**
    * Resolves offset against the last placed coordinates. Throws if the menu is opened before the
    * first placement.
    */
   @Override
   public long S(x_2 coordinates) {
      x_2 anchor = (x_2)this.node.anchorState.getValue();
      if (anchor != null) {
         return coordinates.U(anchor, this.offset);
      } else {
         u.b_2.d("Tried to open context menu before the anchor was placed.");
         throw new s_2(0);
      }
   }

   @Override
   public androidx.compose.ui.geometry.Rect a0(x_2 coordinates) {
      return q0.d_2.f(this.S(coordinates), 0L);
   }
}
