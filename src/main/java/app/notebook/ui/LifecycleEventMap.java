/*
 * Switch indices for Lifecycle.Event, looked up by ordinal: ON_RESUME maps to 1, ON_PAUSE to 2,
 * and every other event to 0.
 */
package app.notebook.ui;

import androidx.lifecycle.Lifecycle;

// Switch lookup table for lifecycle events.
public abstract class LifecycleEventMap {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      int[] table = new int[Lifecycle.Event.values().length];
      // A NoSuchFieldError, raised when the linked enum lacks the constant, leaves that slot 0
      // instead of failing class initialisation.
      try {
         table[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         table[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = table;
   }
}
