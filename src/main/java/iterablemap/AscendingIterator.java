/*
 * Forward iterator over the MapNode chain of an IterableMap. It starts before the head and moves
 * along next links, and supportRemove lets it survive removal of the node it is on.
 */
package iterablemap;

import java.util.Iterator;

public final class AscendingIterator extends AssignVoiceContinuation implements Iterator {
   public boolean beforeStart;
   public MapNode cursor;
   public final IterableMap map;

   public AscendingIterator(IterableMap map) {
      this.map = map;
      this.beforeStart = true;
   }

   @Override
   public void supportRemove(MapNode node) {
      if (node == this.cursor) {
         // When the current node is removed, the cursor steps back to its previous node. If none
         // exists, the iterator returns to the before-start state, so the next call reads the
         // map's head.
         this.cursor = node.previous;
         this.beforeStart = this.cursor == null;
      }

   }

   @Override
   public boolean hasNext() {
      boolean hasHead = true;
      boolean hasFollowing = true;
      if (this.beforeStart) {
         if (this.map.head == null) {
            hasHead = false;
         }

         return hasHead;
      } else {
         MapNode current = this.cursor;
         if (current == null || current.next == null) {
            hasFollowing = false;
         }

         return hasFollowing;
      }
   }

   @Override
   public Object next() {
      MapNode current;
      if (this.beforeStart) {
         this.beforeStart = false;
         this.cursor = this.map.head;
      } else {
         current = this.cursor;
         this.cursor = current != null ? current.next : null;
      }

      current = this.cursor;
      return current;
   }
}
