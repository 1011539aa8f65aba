/*
 * Modifier node that supplies context menu position and items for a given anchor. It keeps the
 * anchor's i and j fields in step with its own attach and detach, pointing the anchor at itself
 * only while attached. Bounds come from offsetProvider, and the last non-null result is cached in
 * lastOffset. That cached result is returned when the node is detached or the provider yields
 * null. Menu items are read from a State built once in the constructor.
 */
package contextmenu;

import app.ui2.y_2;
import androidx.compose.ui.layout.LayoutCoordinates;
import app.review.export.o0_2;
import app.review.export.p0;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.State;
import w0.r_2;

public final class AnchorNode extends k2.k_2 implements k2.i_2, k0.d_2 {
   public a3.c_2 anchor;
   public Job anchorJob;
   public p0 config;
   public final State lazyMenuItems;
   /**
    * Starts at the Rect.e constant and is replaced each time the provider returns non-null bounds
    * while the node is attached.
    */
   public androidx.compose.ui.geometry.Rect lastOffset;
   public o0_2 layoutScope;
   public y_2 offsetProvider;

   public AnchorNode(a3.c_2 anchor, o0_2 layoutScope, p0 config, y_2 offsetProvider) {
      this.anchor = anchor;
      this.layoutScope = layoutScope;
      this.config = config;
      this.offsetProvider = offsetProvider;
      this.lazyMenuItems = r_2.s(new a0.b_2(this, 20));
      this.lastOffset = androidx.compose.ui.geometry.Rect.e;
   }

   @Override
   public g0.c_2 H() {
      return (g0.c_2)this.lazyMenuItems.getValue();
   }

   @Override
   public long S(LayoutCoordinates coordinates) {
      // Derives the position from the same bounds a0 computes, so it also falls back to
      // lastOffset.
      return this.a0(coordinates).d();
   }

   @Override
   public androidx.compose.ui.geometry.Rect a0(LayoutCoordinates coordinates) {
      if (!this.isAttached()) {
         return this.lastOffset;
      } else {
         androidx.compose.ui.geometry.Rect bounds = (androidx.compose.ui.geometry.Rect)this.offsetProvider.invoke(coordinates);
         androidx.compose.ui.geometry.Rect result;
         if (bounds == null) {
            result = this.lastOffset;
         } else {
            this.lastOffset = bounds;
            result = bounds;
         }

         return result;
      }
   }

   @Override
   public void onAttach() {
      // Calls super first, then marks the anchor Attached and points it at this node.
      super.onAttach();
      a3.c_2 anchor = this.anchor;
      anchor.j = AttachState.Attached;
      anchor.i = this;
   }

   @Override
   public void onDetach() {
      // Unlinks the anchor before calling super.onDetach, the reverse of the order in onAttach.
      a3.c_2 anchor = this.anchor;
      anchor.j = AttachState.Detached;
      anchor.i = null;
      super.onDetach();
   }
}
