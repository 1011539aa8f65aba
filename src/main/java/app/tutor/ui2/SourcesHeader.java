package app.tutor.ui2;

import app.theme.ThemeColors;

import t0.i7_2;
import t0.la_2;

import v.a2_2;
import v.e1_2;
import v.v1_2;
import v.w1_2;

import w0.l1_2;

/**
 * Header row with a summary label and a button that runs `content`.
 */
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
      w0.m_2 composer = (w0.m_2) composerArg;
      w0.q_2 skipping;
      // When the low two bits equal 2 and the composer allows skipping, nothing is emitted.
      if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (w0.q_2) composer).F()) {
         skipping.W();
      } else {
         k1.r_2 rowModifier = v.c_2.A(a2_2.e(k1.o_2.a, 1.0F), 16, 8);
         k1.i_2 verticalAlignment = k1.c_2.s;
         w1_2 rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48);
         w0.q_2 impl = (w0.q_2) composer;
         int hashCode = Long.hashCode(impl.T);
         l1_2 locals = impl.l();
         k1.r_2 materialized = k1.a_2.c(rowModifier, composer);
         k2.f_2 nodeFactory = k2.g_2.b;
         impl.g0();
         if (impl.S) {
            impl.k(nodeFactory);
         } else {
            impl.q0();
         }
         w0.r_2.I(k2.g_2.f, rowPolicy, composer);
         w0.r_2.I(k2.g_2.e, locals, composer);
         w0.r_2.y(composer, hashCode, k2.g_2.g);
         w0.r_2.E(composer, k2.g_2.h);
         w0.r_2.I(k2.g_2.d, materialized, composer);
         // With 3 included and 2 excluded the label is "Sources: 3 included · 2 excluded". With 0
         // and 2 it is "Sources: 2 excluded", and with both at zero only "Sources: " remains.
         StringBuilder builder = new StringBuilder("Sources: ");
         int included = this.includedCount;
         if (included > 0) {
            builder.append(included + " included");
         }
         int excluded = this.excludedCount;
         if (included > 0 && excluded > 0) {
            builder.append(" \u00b7 ");
         }
         if (excluded > 0) {
            builder.append(excluded + " excluded");
         }
         String label = builder.toString();
         long fontSize = f2.f_2.T(12);
         long color = ThemeColors.accent(composer);
         // The weight is the constant 1.0, so this check always passes.
         if (!(1.0F > 0.0)) {
            w.a_2.a("invalid weight; must be greater than zero");
         }
         la_2.b(label, new e1_2(1.0F, true), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               composer, 24576, 0, 262120);
         e1.h_2 buttonContent = AskComposables.sourceTitle;
         i7_2.q(this.content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
         // Ends the row after its label and button.
         impl.p(true);
      }

      return r9.z_2.a;
   }
}
