/*
 * Modifier element that creates a ContextMenuModifierNode holding a builder state. It also
 * attaches a traversable ContextMenuNode under ContextMenuTraverseKey, so collectMenuItems can
 * find it.
 */
package contextmenu;

import k2.x0_2;
import l2.z1_2;

final class ContextMenuElement extends x0_2 {
   public final a8.d_2 state;

   public ContextMenuElement(a8.d_2 state) {
      this.state = state;
   }

   @Override
   public androidx.compose.ui.Modifier.Node create() {
      // The callback gets the modifier node itself, so when the traversable child is visited it
      // can reach the current state. update replaces that state later without recreating the node.
      ContextMenuModifierNode node = new ContextMenuModifierNode();
      node.state = this.state;
      ab.f_2 callback = new ab.f_2(node, 23);
      ContextMenuNode traversableNode = new ContextMenuNode();
      traversableNode.observer = callback;
      node.y0(traversableNode);
      return node;
   }

   @Override
   public boolean equals(Object o) {
      // Equal only to itself or to an element holding the same state object by reference, which
      // matches hashCode using only state.
      boolean equal = true;
      if (this != o) {
         if (o instanceof ContextMenuElement && this.state == ((ContextMenuElement)o).state) {
            return equal;
         }

         equal = false;
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return this.state.hashCode();
   }

   @Override
   public void inspectableProperties(z1_2 info) {
      info.a = "addTextContextMenuDataComponentsWithResources";
      info.c.b(this.state, "builder");
   }

   @Override
   public void update(androidx.compose.ui.Modifier.Node node) {
      ((ContextMenuModifierNode)node).state = this.state;
   }
}
