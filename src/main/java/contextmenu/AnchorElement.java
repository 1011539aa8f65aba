/*
 * Modifier element that carries an anchor, a layout scope, a config and an offset provider into an
 * AnchorNode. Compose calls create once for a new node and then update on later recompositions
 * when the element is not equal to the previous one. Equality is by reference on all four fields,
 * so passing new instances forces update to run.
 */
package contextmenu;

import app.ui2.y_2;
import k2.x0_2;
import l2.z1_2;
import app.review.export.o0_2;
import app.review.export.p0;

final class AnchorElement extends x0_2 {
   public final a3.c_2 anchor;
   public final p0 config;
   public final o0_2 layoutScope;
   public final y_2 offsetProvider;

   public AnchorElement(a3.c_2 anchor, o0_2 layoutScope, p0 config, y_2 offsetProvider) {
      this.anchor = anchor;
      this.layoutScope = layoutScope;
      this.config = config;
      this.offsetProvider = offsetProvider;
   }

   @Override
   public androidx.compose.ui.Modifier.Node create() {
      return new AnchorNode(this.anchor, this.layoutScope, this.config, this.offsetProvider);
   }

   @Override
   public boolean equals(Object o) {
      // Stays true for the same instance or for another element whose four fields are the same
      // objects, and becomes false otherwise.
      boolean equal = true;
      if (this != o) {
         boolean sameFields;
         if (o instanceof AnchorElement) {
            AnchorElement other = (AnchorElement)o;
            if (this.anchor == other.anchor && this.layoutScope == other.layoutScope && this.config == other.config && this.offsetProvider == other.offsetProvider) {
               sameFields = true;
            } else {
               sameFields = false;
            }

            if (sameFields) {
               return equal;
            }
         }

         equal = false;
      }

      return equal;
   }

   @Override
   public int hashCode() {
      // Multiplies by 31 at each step in the order anchor, layoutScope, config, offsetProvider,
      // matching the fields that equals compares.
      return this.offsetProvider.hashCode() + (this.config.hashCode() + (this.layoutScope.hashCode() + this.anchor.hashCode() * 31) * 31) * 31;
   }

   @Override
   public void inspectableProperties(z1_2 info) {
   }

   @Override
   public void update(androidx.compose.ui.Modifier.Node node) {
      AnchorNode anchorNode = (AnchorNode)node;
      // Clears the back-reference from the anchor the node held before, so that the old anchor no
      // longer points at this node.
      anchorNode.anchor.i = null;
      a3.c_2 anchor = this.anchor;
      anchorNode.anchor = anchor;
      // Links the new anchor and node both ways, then copies the node's current attach status into
      // anchor.j so the anchor's state matches even when the swap happens while the node is
      // attached.
      anchor.i = anchorNode;
      AttachState state;
      if (anchorNode.isAttached()) {
         state = AttachState.Attached;
      } else {
         state = AttachState.Detached;
      }

      anchor.j = state;
      anchorNode.layoutScope = this.layoutScope;
      anchorNode.config = this.config;
      anchorNode.offsetProvider = this.offsetProvider;
   }
}
