/*
 * Draws a full-width row with a text summary of how many sources are included and excluded, next
 * to a button built from the content action and AskComposables.sourceTitle. The row node is built
 * by hand in a fixed order. It starts a reusable node and creates or reuses it, then sets its row
 * policy, composition locals, key hash and modifier. After that it emits the text and the button
 * as children and ends the node.
 */
package app.tutor.ui2;

import app.theme.ThemeColors;

import t0.i7_2;
import t0.la_2;

import v.a2_2;
import v.e1_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

public final class SourcesHeader implements ea.e_2 {
   public final ea.a_2 content;
   public final int includedCount;
   public final int excludedCount;

   public SourcesHeader(ea.a_2 content, int includedCount, int excludedCount) {
      this.content = content;
      this.includedCount = includedCount;
      this.excludedCount = excludedCount;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      Composer skipping;
      // Same skip rule as ActionLabelContent: low bits equal to 2 and a skipping composer leave
      // the whole row as it was.
      if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
         skipping.skipToGroupEnd();
      } else {
         androidx.compose.ui.Modifier rowModifier = v.c_2.A(a2_2.e(k1.o_2.a, 1.0F), 16, 8);
         androidx.compose.ui.Alignment.Vertical verticalAlignment = k1.c_2.s;
         w1_2 rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48);
         Composer impl = (Composer) composer;
         int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier materialized = k1.a_2.c(rowModifier, composer);
         k2.f_2 nodeFactory = k2.g_2.b;
         impl.startReusableNode();
         // A node is created only while the composer is inserting; on later passes the existing
         // node is reused.
         if (impl.getInserting()) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }
         w0.r_2.I(k2.g_2.f, rowPolicy, composer);
         w0.r_2.I(k2.g_2.e, locals, composer);
         w0.r_2.y(composer, hashCode, k2.g_2.g);
         w0.r_2.E(composer, k2.g_2.h);
         w0.r_2.I(k2.g_2.d, materialized, composer);
         // Worked labels: 3 and 0 give "Sources: 3 included"; 2 and 1 give "Sources: 2 included ·
         // 1 excluded"; 0 and 4 give "Sources: 4 excluded". When both are 0 the label stays
         // "Sources: " with its trailing space, and negative counts act like zero.
         StringBuilder builder = new StringBuilder("Sources: ");
         int included = this.includedCount;
         if (included > 0) {
            builder.append(included + " included");
         }
         int excluded = this.excludedCount;
         // The separator needs both counts positive, so it never appears at either end of the
         // label.
         if (included > 0 && excluded > 0) {
            builder.append(" \u00b7 ");
         }
         if (excluded > 0) {
            builder.append(excluded + " excluded");
         }
         String label = builder.toString();
         long fontSize = f2.f_2.T(12);
         long color = ThemeColors.accent(composer);
         if (!(1.0F > 0.0)) {
            w.a_2.a("invalid weight; must be greater than zero");
         }
         la_2.b(label, new e1_2(1.0F, true), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               composer, 24576, 0, 262120);
         e1.h_2 buttonContent = AskComposables.sourceTitle;
         // this.content, a no-argument action, goes first, and sourceTitle, which wraps
         // ButtonBarContent.ClearButton, supplies the button's content.
         i7_2.q(this.content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
         // Closes the node opened by startReusableNode; the text and button emitted above become
         // its children.
         impl.endNode();
      }

      return r9.z_2.a;
   }
}
