package contextmenu;

import k1.q_2;
import k2.d2_2;

/**
 * Traversable node found by collectMenuItems through the shared traverse key.
 */
public final class ContextMenuNode extends q_2 implements d2_2 {
   public ab.f_2 observer;

   @Override
   public Object i() {
      return ContextMenuTraverseKey.KEY;
   }
}
