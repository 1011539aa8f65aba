/*
 * Modifier node that records its layout coordinator in a snapshot state and delegates input
 * handling to a child built around a handler bound to itself. ContextMenuAnchorProvider reads the
 * recorded coordinator to place the menu.
 */
package contextmenu;

import app.ui2.j0_2;
import app.callbacks.m0_2;
import app.callbacks.n_2;
import app.callbacks.s0_2;
import k2.o_2;
import app.review.export.n0_2;
import androidx.compose.runtime.MutableState;

public final class TextContextMenuGesturesNode extends k2.k_2 implements k2.i_2, o_2 {
   public final MutableState anchorState;
   public n0_2 gestures;

   public TextContextMenuGesturesNode(n0_2 gestures) {
      this.gestures = gestures;
      androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy();
      // With neverEqualPolicy, storing the same coordinator again still counts as a change, so
      // readers are notified on every y callback.
      this.anchorState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
      j0_2 handler = new j0_2(this, 2);
      n_2 defaultKey = m0_2.a;
      // The delegate is added in the constructor, so input handling is active for the whole life
      // of this node.
      this.y0(new s0_2(null, null, null, handler));
   }

   @Override
   public final void y(k2.g1_2 coordinator) {
      this.anchorState.setValue(coordinator);
   }
}
