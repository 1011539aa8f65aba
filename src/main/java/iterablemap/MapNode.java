/*
 * Map entry node holding a key, a value and next and previous links for a doubly linked chain. It
 * compares and hashes by key and value only, never by its links.
 */
package iterablemap;

import androidx.lifecycle.w_2;
import androidx.lifecycle.y_2;

public final class MapNode implements java.util.Map.Entry {
   public final Object key;
   public MapNode next;
   public MapNode previous;
   public final y_2 value;

   public MapNode(w_2 key, y_2 value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public boolean equals(Object o) {
      boolean equal = true;
      if (o != this) {
         // Both key and value must be equal. Calling this on a node whose key or value is null
         // throws.
         if (o instanceof MapNode && this.key.equals(((MapNode)o).key) && this.value.equals(((MapNode)o).value)) {
            return equal;
         }

         equal = false;
      }

      return equal;
   }

   @Override
   public Object getKey() {
      return this.key;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public int hashCode() {
      // Key hash XOR value hash, the usual Map.Entry formula, so it agrees with equals.
      return this.key.hashCode() ^ this.value.hashCode();
   }

   @Override
   public Object setValue(Object value) {
      // Values are fixed at construction, and any attempt to replace one throws.
      throw new UnsupportedOperationException("An entry modification is not supported");
   }

   @Override
   public String toString() {
      return this.key + "=" + this.value;
   }
}
