/*
 * Traversable node reporting ContextMenuTraverseKey, holding the callback used when it is visited.
 */
package contextmenu;

import k2.d2_2;

public final class ContextMenuNode extends androidx.compose.ui.Modifier.Node implements d2_2 {
   public ab.f_2 observer;

   @Override
   public Object i() {
      return ContextMenuTraverseKey.KEY;
   }
}
