/*
 * Draws a mastery summary in one of two layouts picked by classId: a single padded text line, or a
 * row with an emoji beside a column of headline and detail text. The compact layout prints score
 * as a count out of total, while the full layout treats score as a percent for its thresholds and
 * summary. The full layout builds its row and column layout nodes directly through the Composer,
 * so each startReusableNode is matched by an endNode before returning.
 */
package app.notebook.ui;

import app.theme.ThemeColors;
import app.util.Logger2;
import t0.la_2;
import v.a2_2;
import v.v1_2;
import v.w1_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

// Composable lambdas for the mastery summary; classId selects which one runs.
public final class MasteryScreen implements ea.e_2 {
   public final int classId;
   public final int score;
   public final int total;

   public MasteryScreen(int score, int total, int classId) {
      this.classId = classId;
      this.score = score;
      this.total = total;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.classId) {
      case 0: {
         Composer composer = (Composer)composerArg;
         Composer composerImpl;
         // Skip when nothing changed and the composer allows skipping.
         if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
         } else {
            // With score 7 and total 10 this reads "7 / 10 mastered".
            String label = this.score + " / " + this.total + " mastered";
            androidx.compose.ui.Modifier padded = v.c_2.A(k1.o_2.a, 10, 3);
            long fontSize = f2.f_2.T(11);
            la_2.b(label, padded, ThemeColors.textColor(composer), fontSize, null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
         }
         return r9.z_2.a;
      }
      default: {
         Composer composer = (Composer)composerArg;
         Composer composerImpl;
         if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
         } else {
            float horizontal = 20;
            float vertical = 12;
            k1.o_2 modifierCompanion = k1.o_2.a;
            androidx.compose.ui.Modifier padded = v.c_2.A(modifierCompanion, horizontal, vertical);
            androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
            // Row measure policy with children centered vertically; the row node opened below is
            // configured with it.
            w1_2 rowPolicy = v1_2.a(v.i_2.a, centerVertically, composer, 48);
            Composer impl = (Composer)composer;
            int rowKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = k1.a_2.c(padded, composer);
            k2.f_2 constructor = k2.g_2.b;
            // Opens the row node: on first insertion a node is created with the constructor,
            // otherwise the existing one is reused, so recomposition keeps the same layout node.
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(constructor);
            } else {
               impl.useNode();
            }

            // Each setter is applied to the currently open node: the row gets its measure policy,
            // composition locals, key hash, the setMaterialized step and its padded modifier, in
            // that order.
            k2.e_2 setMeasurePolicy = k2.g_2.f;
            w0.r_2.I(setMeasurePolicy, rowPolicy, composer);
            k2.e_2 setResolvedCompositionLocals = k2.g_2.e;
            w0.r_2.I(setResolvedCompositionLocals, rowLocals, composer);
            Integer keyHash = rowKeyHash;
            k2.e_2 setCompositeKeyHash = k2.g_2.g;
            w0.r_2.y(composer, keyHash, setCompositeKeyHash);
            k2.d_2 setMaterialized = k2.g_2.h;
            w0.r_2.E(composer, setMaterialized);
            k2.e_2 setModifier = k2.g_2.d;
            w0.r_2.I(setModifier, rowModifier, composer);
            int score = this.score;
            // Thresholds are checked from the top: 80 or more gives 🌟, 50 to 79 gives 📈, below 50
            // gives 💪; for example, score 65 gives 📈.
            String emoji = score >= 80 ? "🌟" : score >= 50 ? "📈" : "💪";
            la_2.b(emoji, null, 0L, f2.f_2.T(24), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
            v.c_2.h(a2_2.s(modifierCompanion, vertical), composer);
            // The column starts while the row is still open, so it becomes the row's child, placed
            // after the emoji and the sized element.
            v.u_2 columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
            int columnKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = k1.a_2.c(modifierCompanion, composer);
            impl.startReusableNode();
            if (impl.getInserting()) {
               impl.createNode(constructor);
            } else {
               impl.useNode();
            }

            w0.r_2.I(setMeasurePolicy, columnPolicy, composer);
            w0.r_2.I(setResolvedCompositionLocals, columnLocals, composer);
            // The column receives the same key-hash and setMaterialized setters as the row, passed
            // together to Logger2.applyCompositeKeyHash rather than as two separate calls.
            Logger2.applyCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer, setMaterialized);
            w0.r_2.I(setModifier, columnModifier, composer);
            // The thresholds are the same as for the emoji, so icon and headline always agree;
            // score 65 gives "Good Progress!".
            String headline = score >= 80 ? "Excellent Mastery!" : score >= 50 ? "Good Progress!" : "Keep Practicing!";
            androidx.compose.ui.text.font.FontWeight bold = z2.u_2.s;
            long headlineColor = r1.u_2.e;
            la_2.b(headline, null, headlineColor, f2.f_2.T(15), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            // With score 65 and total 20 this reads "65% accuracy on 20 questions".
            String summary = score + "% accuracy on " + this.total + " questions";
            long fontSize = f2.f_2.T(12);
            // The summary color is derived from the headline color with the factor 0.8 through
            // r1.u_2.c.
            la_2.b(summary, null, r1.u_2.c(headlineColor, 0.8F), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            // The first endNode closes the column and the second closes the row; dropping either
            // would leave the node tree unbalanced.
            impl.endNode();
            impl.endNode();
         }
         return r9.z_2.a;
      }
      }
   }
}
