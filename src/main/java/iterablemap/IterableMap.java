/*
 * Insertion-linked map whose entries are MapNode objects chained from head to tail. Iterators are
 * registered in a WeakHashMap, so the map does not keep an iterator reachable by itself. Equality,
 * hashing and text all walk the chain through new iterators.
 */
package iterablemap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class IterableMap implements Iterable {
   /**
    * Not read or written by any method shown here.
    */
   public final HashMap cache = new HashMap();
   public final WeakHashMap iterators = new WeakHashMap();
   public MapNode head;
   public int size = 0;
   public MapNode tail;

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof IterableMap)) {
         return false;
      } else {
         IterableMap other = (IterableMap)o;
         // Sizes are compared first. The entries are then compared pairwise in chain order, so two
         // maps with the same entries in a different order are not equal.
         if (this.size != other.size) {
            return false;
         } else {
            Iterator iterator = this.iterator();
            Iterator otherIterator = other.iterator();

            while(((EntryIterator)iterator).hasNext() && ((EntryIterator)otherIterator).hasNext()) {
               java.util.Map.Entry entry = (java.util.Map.Entry)((EntryIterator)iterator).next();
               Object otherEntry = ((EntryIterator)otherIterator).next();
               if (entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                  return false;
               }
            }

            // Both iterators must be exhausted together. If one chain is longer, the maps differ
            // even though the loop ended without a mismatch.
            return !((EntryIterator)iterator).hasNext() && !((EntryIterator)otherIterator).hasNext();
         }
      }
   }

   @Override
   public int hashCode() {
      // Sums the entry hashes, so the result does not depend on iteration order, and integer
      // overflow simply wraps.
      int hash = 0;

      for(Iterator iterator = this.iterator(); iterator.hasNext(); ) {
         hash += ((java.util.Map.Entry)iterator.next()).hashCode();
      }

      return hash;
   }

   @Override
   public Iterator iterator() {
      // Each call makes a fresh iterator spanning head to tail with 0 as its last argument, and
      // records it in the weak set.
      EntryIterator iterator = new EntryIterator(this.head, this.tail, 0);
      this.iterators.put(iterator, false);
      return iterator;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // For example, two entries print as [k1=v1, k2=v2], with no trailing separator because a
      // comma is added only while another entry remains.
      builder.append("[");
      Iterator iterator = this.iterator();

      while(((EntryIterator)iterator).hasNext()) {
         builder.append(((EntryIterator)iterator).next().toString());
         if (((EntryIterator)iterator).hasNext()) {
            builder.append(", ");
         }
      }

      builder.append("]");
      return builder.toString();
   }
}
