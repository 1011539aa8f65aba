/*
 * Helpers that attach the context menu modifiers and gather menu items. collectMenuItems walks
 * every node under ContextMenuTraverseKey, letting each one add components and filters. It then
 * builds a list that drops separators in some positions and components any filter rejects.
 */
package contextmenu;

import app.ui2.u1_2;
import app.ui2.y_2;
import app.setutil.d0_2;
import app.setutil.f0_2;
import androidx.compose.ui.Modifier;
import k2.l_2;
import app.review.export.n0_2;
import app.review.export.o0_2;
import app.review.export.p0;

public abstract class ContextMenuKt {
   public static final Modifier contextMenuModifier(Modifier modifier, a8.d_2 builder) {
      return modifier.then(new ContextMenuElement(builder));
   }

   public static final g0.c_2 collectMenuItems(k2.j_2 node) {
      f0.a_2 collector = new f0.a_2();
      // Passes the collector's addFilter method as a callable, so visited nodes can register
      // filters that collectMenuItems applies later.
      u1_2 addFilter = new u1_2(1, collector, f0.a_2.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 5);
      ab.f_2 collectCallback = new ab.f_2(collector, 24);
      ab.f_2 visitor = new ab.f_2(25, collectCallback, addFilter);
      l_2.w(node, ContextMenuTraverseKey.KEY, visitor);
      f0_2 result = new f0_2();
      f0_2 components = collector.a;
      int size = components.b;
      // Holds the last item actually added. Rejected items never change it, so a separator after a
      // filtered-out item still counts as repeated.
      g0.b_2 last = null;
      int index = 0;
      boolean atStart = true;

      // Leading and repeated separators and components rejected by a filter are skipped;
      // a trailing separator is removed at the end.
      while(true) {
         g0.f_2 separator = g0.f_2.b;
         if (index >= size) {
            // Reads the final element only when h() reports false, and removes it if it is the
            // separator.
            if ((g0.b_2)(result.h() ^ true ? result.a[result.b - 1] : null) == separator) {
               result.k(result.b - 1);
            }

            d0_2 cached = result.c;
            // The view over result is cached in result.c, created on first use and reused
            // afterwards.
            d0_2 view = cached;
            if (cached == null) {
               view = new d0_2(result, 0);
               result.c = view;
            }

            return new g0.c_2(view);
         }

         g0.b_2 item = (g0.b_2)components.a[index];
         handled: {
            // Example with no filters, input sep, A, sep, sep, B, sep: the first sep is skipped at
            // the start, A is added, then sep is added. The next sep is rejected as a repeat, then
            // B and sep are added. The trailing sep is removed at the end, leaving A, sep, B.
            if (atStart && item == separator) {
               atStart = true;
            } else {
               rejected: {
                  if (item == separator && last == separator) {
                     break rejected;
                  }

                  if (item != separator) {
                     f0_2 filters = collector.b;
                     int filterCount = filters.b;

                     for(int filterIndex = 0; filterIndex < filterCount; ++filterIndex) {
                        // Every filter must accept the item, and the first one returning false
                        // rejects it. Separators are never filtered.
                        if (!(Boolean)((ea.c_2)filters.a[filterIndex]).invoke(item)) {
                           break rejected;
                        }
                     }
                  }

                  result.a(item);
                  last = item;
                  atStart = false;
                  break handled;
               }

               atStart = false;
            }
         }

         ++index;
      }
   }

   public static final Modifier gesturesModifier(n0_2 gestures) {
      return new TextContextMenuGesturesElement(gestures);
   }

   public static final Modifier anchorModifier(Modifier modifier, a3.c_2 anchor, o0_2 layoutScope, p0 config, y_2 offsetProvider) {
      return modifier.then(new AnchorElement(anchor, layoutScope, config, offsetProvider));
   }
}
