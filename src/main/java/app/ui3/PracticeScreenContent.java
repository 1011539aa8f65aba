/*
 * Draws one of three composable bodies chosen by variant, which each constructor fixes from its
 * parameter types: 0 a recommendation card, 1 a "Quick check" section with a header and a content
 * box, and 2 a confirm-password field. The fields are stored as Object and cast back in the
 * matching case, so a field's real type depends on which constructor built the instance. Every
 * case first checks the changed flags and may skip. Each case then opens layout nodes with
 * startReusableNode and closes them with endNode in reverse order. Callbacks built from captured
 * values are remembered in a composer slot and rebuilt only when their keys change.
 */
package app.ui3;

import app.tutor.ui2.ExplainChipAction;
import app.calsalia.ui.CalsaLiaContent;
import app.fields.FormFields;
import app.doubts.ui.SelectionStateLambda;
import app.ui.AbstractBinaryEncoder;
import app.recommendations.RecommendationItem;
import app.support.ComposeOutlines;
import app.theme.AppColors;
import app.theme.CelebrationAnimation;
import app.theme.ScanRepository;
import app.theme.ThemeColors;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.Modifier;

import pa.s_2;

import r1.g0_2;
import r1.u0_2;
import r1.u_2;

import kotlin.Unit;

import t0.a0_2;
import androidx.compose.material3.TextFieldColors;
import t0.i7_2;
import t0.la_2;
import t0.m4_2;
import t0.q6_2;

import v.a2_2;
import v.e1_2;
import androidx.compose.foundation.layout.PaddingValues;
import v.t_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

public final class PracticeScreenContent implements Function2 {
   // Selects which of the three composable bodies invoke renders.
   public final int variant;
   /**
    * Cast to ScanRepository in variant 0 and to AppColors in variants 1 and 2.
    */
   public final Object style;
   /**
    * A Function1 in variants 0 and 1; in variant 2, a MutableState whose value is read as the
    * field's String.
    */
   public final Object primaryCapture;
   /**
    * A RecommendationItem in variant 0, an e1.h_2 content lambda in variant 1, and a second
    * MutableState in variant 2.
    */
   public final Object secondaryCapture;
   /**
    * Variant 0 shows the celebration label when true; variant 1 drops the header click and hides
    * the arrow when true; variant 2 shows the mismatch error when false.
    */
   public final boolean flag;

   /**
    * The argument order differs between the three constructors, so the parameter types, not their
    * positions, decide the variant.
    */
   public PracticeScreenContent(ScanRepository style, Function1 primaryCapture, RecommendationItem secondaryCapture, boolean flag) {
      this.variant = 0;
      this.style = style;
      this.primaryCapture = primaryCapture;
      this.secondaryCapture = secondaryCapture;
      this.flag = flag;
   }

   public PracticeScreenContent(boolean flag, AppColors style, MutableState primaryCapture, MutableState secondaryCapture) {
      this.variant = 2;
      this.flag = flag;
      this.style = style;
      this.primaryCapture = primaryCapture;
      this.secondaryCapture = secondaryCapture;
   }

   public PracticeScreenContent(boolean flag, Function1 primaryCapture, AppColors style, e1.h_2 secondaryCapture) {
      this.variant = 1;
      this.flag = flag;
      this.primaryCapture = primaryCapture;
      this.style = style;
      this.secondaryCapture = secondaryCapture;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int variant = this.variant;
      k1.o_2 modifierCompanion = k1.o_2.a;
      Unit unit = Unit.INSTANCE;
      // Compared with rememberedValue; equality means the slot holds no callback yet, so a new one
      // is built and stored.
      Object empty = w0.l_2.a;
      Object secondaryCapture = this.secondaryCapture;
      Object primaryCapture = this.primaryCapture;
      Object style = this.style;
      boolean flag = this.flag;
      // Any variant value other than 0 and 1 falls to default; the constructors only ever set 0, 1
      // or 2.
      switch(variant) {
      case 0: {
         Composer composer = (Composer)composerObj;
         int changed = ((Number)changedObj).intValue();
         ScanRepository cardStyle = (ScanRepository)style;
         boolean isDark = cardStyle.isDark;
         // When the low two bits of the changed flags are 2 and the composer is skipping, the card
         // is left as it was last composed.
         if ((changed & 3) == 2) {
            Composer impl = (Composer)composer;
            if (impl.getSkipping()) {
               impl.skipToGroupEnd();
               return unit;
            }
         }

         Composer impl = (Composer)composer;
         // The brush choice sits in a replace group because only the light branch reads
         // ThemeColors from the composer, and the group must close on both paths.
         impl.startReplaceGroup(-2051963935);
         androidx.compose.ui.graphics.Brush background;
         if (isDark) {
            background = cardStyle.heroBrush;
         } else {
            // Both entries come from ThemeColors.cardSurface, so the light brush is built from two
            // equal boxed colors passed to g0_2.
            Object[] colors = new Object[2];
            long firstColor = ThemeColors.cardSurface(impl);
            colors[0] = u_2.box(firstColor);
            long secondColor = ThemeColors.cardSurface(impl);
            colors[1] = u_2.box(secondColor);
            List list = s9.n_2.K(colors);
            background = new g0_2(list, 0L, 9187343241974906880L);
         }

         impl.endReplaceGroup();
         Modifier backgroundModifier = p.o_2.e(modifierCompanion, background, null, 6);
         float contentPadding = cardStyle.contentPadding;
         float gap = 4;
         // The padding is contentPadding plus the gap of 4; for example, a contentPadding of 16
         // becomes 20, applied on top of the background.
         Modifier paddedModifier = v.c_2.z(backgroundModifier, contentPadding + gap);
         Function1 onStart = (Function1)primaryCapture;
         RecommendationItem item = (RecommendationItem)secondaryCapture;
         androidx.compose.foundation.layout.Arrangement.Vertical top = v.i_2.c;
         androidx.compose.ui.Alignment.Horizontal start = k1.c_2.u;
         v.u_2 columnPolicy = t_2.a(top, start, impl, 0);
         int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = k1.a_2.c(paddedModifier, impl);
         k2.h_2.e.getClass();
         k2.f_2 nodeFactory = k2.g_2.b;
         // Outer column node. The column, the row and the text column opened below close at the
         // three endNode calls in reverse order.
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }

         k2.e_2 setMeasurePolicy = k2.g_2.f;
         w0.r_2.I(setMeasurePolicy, columnPolicy, impl);
         k2.e_2 setLocals = k2.g_2.e;
         w0.r_2.I(setLocals, locals, impl);
         Integer hashKey = hashCode;
         k2.e_2 setKeyHash = k2.g_2.g;
         w0.r_2.y(impl, hashKey, setKeyHash);
         k2.d_2 nodeUpdate = k2.g_2.h;
         w0.r_2.E(impl, nodeUpdate);
         k2.e_2 setModifier = k2.g_2.d;
         w0.r_2.I(setModifier, materialized, impl);
         // This row holds the optional celebration label and the weighted text column, centered
         // vertically.
         androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
         w1_2 rowPolicy = v1_2.a(v.i_2.a, centerVertically, impl, 48);
         int rowHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
         Modifier rowModifier = k1.a_2.c(modifierCompanion, impl);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }

         w0.r_2.I(setMeasurePolicy, rowPolicy, impl);
         w0.r_2.I(setLocals, rowLocals, impl);
         ComposeOutlines.updateKeyHash(rowHash, impl, setKeyHash, impl, nodeUpdate);
         w0.r_2.I(setModifier, rowModifier, impl);
         // The group keeps slots aligned whether or not the label and its 10-wide spacer are
         // emitted.
         impl.startReplaceGroup(-1784501172);
         if (flag) {
            AbstractBinaryEncoder.drawShadedLabel(CelebrationAnimation.CHEERING, 44, null, impl, 54);
            v.c_2.h(a2_2.s(modifierCompanion, 10), impl);
         }

         impl.endReplaceGroup();
         if (!(1.0F > 0.0)) {
            w.a_2.a("invalid weight; must be greater than zero");
         }

         // A weight of 1.0 with fill set to true lets the text column take the width left over
         // after the label.
         e1_2 weight = new e1_2(1.0F, true);
         v.u_2 textColumnPolicy = t_2.a(top, start, impl, 0);
         int textColumnHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap textColumnLocals = impl.getCurrentCompositionLocalMap();
         Modifier textColumnModifier = k1.a_2.c(weight, impl);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }

         w0.r_2.I(setMeasurePolicy, textColumnPolicy, impl);
         w0.r_2.I(setLocals, textColumnLocals, impl);
         ComposeOutlines.updateKeyHash(textColumnHash, impl, setKeyHash, impl, nodeUpdate);
         w0.r_2.I(setModifier, textColumnModifier, impl);
         String kindLabel;
         // The labels follow the declaration order of item.kind's enum, so reordering its
         // constants changes the shown label, and an ordinal above 5 throws s_2.
         switch(item.kind.ordinal()) {
         case 0:
            kindLabel = "\ud83d\udcda LEARN NEXT";
            break;
         case 1:
            kindLabel = "\ud83c\udfaf PRACTICE";
            break;
         case 2:
            kindLabel = "\ud83d\udd01 REVIEW";
            break;
         case 3:
            kindLabel = "\ud83d\udcdd QUIZ";
            break;
         case 4:
            kindLabel = "\ud83d\udccb MOCK EXAM";
            break;
         case 5:
            kindLabel = "\ud83e\udded DIAGNOSTIC";
            break;
         default:
            throw new s_2(0);
         }

         long accent = cardStyle.accentColor;
         // Dark cards derive the kind color by passing u_2.e and 0.85 to u_2.c; light cards use
         // accentColor directly.
         long kindColor = isDark ? u_2.c(u_2.e, 0.85F) : accent;
         androidx.compose.ui.text.font.FontWeight semiBold = z2.u_2.s;
         la_2.b(kindLabel, null, kindColor, cardStyle.labelSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1572864, 0, 262058);
         v.c_2.h(a2_2.g(modifierCompanion, gap), impl);
         String title = item.title;
         // Each theme-dependent color has its own replace group, since only the light branch calls
         // into the composer.
         impl.startReplaceGroup(1634589233);
         long titleColor = isDark ? u_2.e : ThemeColors.textPrimary(impl);
         impl.endReplaceGroup();
         androidx.compose.ui.text.font.FontWeight bold = z2.u_2.t;
         la_2.b(title, null, titleColor, cardStyle.titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1572864, 0, 262058);
         v.c_2.h(a2_2.g(modifierCompanion, 6), impl);
         // For topic "Algebra" and 15 minutes this gives "Algebra · 15 min".
         String details = item.topic + " \u00b7 " + item.minutes + " min";
         impl.startReplaceGroup(1634601414);
         long detailsColor = isDark ? u_2.c(u_2.e, 0.9F) : ThemeColors.textSecondary(impl);
         impl.endReplaceGroup();
         la_2.b(details, null, detailsColor, cardStyle.captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262122);
         // Closes the text column and then the row; the outer column stays open for the spacer and
         // the button.
         impl.endNode();
         impl.endNode();
         v.c_2.h(a2_2.g(modifierCompanion, 14), impl);
         impl.startReplaceGroup(910946511);
         // Using | keeps both checks running so each one stores its slot. The click callback is
         // rebuilt when onStart changes by equality or when item changes by identity.
         boolean capturesChanged = impl.changed(onStart) | impl.changedInstance(item);
         Object remembered = impl.rememberedValue();
         if (capturesChanged || remembered == empty) {
            remembered = new LoadingLambda(onStart, item, 1);
            impl.updateRememberedValue(remembered);
         }

         Function0 onClick = (Function0)remembered;
         impl.endReplaceGroup();
         Modifier buttonModifier = a2_2.g(a2_2.e(modifierCompanion, 1.0F), cardStyle.buttonHeight);
         androidx.compose.foundation.shape.RoundedCornerShape shape = c0.e_2.b(cardStyle.buttonCorner);
         PaddingValues buttonPadding = a0_2.a;
         // The two colors swap with the theme: dark passes u_2.e then accent, light passes accent
         // then u_2.e. The button content gets the item, the style and the flag.
         i7_2.b(onClick, buttonModifier, false, shape, a0_2.a(isDark ? u_2.e : accent, !isDark ? u_2.e : accent, 0L, 0L, impl, 12), null, null, null, e1.i_2.c(1924602495, new CalsaLiaContent(1, item, cardStyle, flag), impl), impl, 805306368, 484);
         // Closes the outer column opened for the card.
         impl.endNode();
         return unit;
      }
      case 1: {
         Composer composer = (Composer)composerObj;
         // Uses the same skip rule as the card.
         if ((((Number)changedObj).intValue() & 3) == 2) {
            Composer impl = (Composer)composer;
            if (impl.getSkipping()) {
               impl.skipToGroupEnd();
               return unit;
            }
         }

         Modifier rootModifier = v.c_2.u(a2_2.c);
         Function1 onPark = (Function1)primaryCapture;
         AppColors colors = (AppColors)style;
         e1.h_2 content = (e1.h_2)secondaryCapture;
         v.u_2 columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
         Composer impl = (Composer)composer;
         int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = k1.a_2.c(rootModifier, composer);
         k2.h_2.e.getClass();
         k2.f_2 nodeFactory = k2.g_2.b;
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }

         k2.e_2 setMeasurePolicy = k2.g_2.f;
         w0.r_2.I(setMeasurePolicy, columnPolicy, composer);
         k2.e_2 setLocals = k2.g_2.e;
         w0.r_2.I(setLocals, locals, composer);
         Integer hashKey = hashCode;
         k2.e_2 setKeyHash = k2.g_2.g;
         w0.r_2.y(composer, hashKey, setKeyHash);
         k2.d_2 nodeUpdate = k2.g_2.h;
         w0.r_2.E(composer, nodeUpdate);
         k2.e_2 setModifier = k2.g_2.d;
         w0.r_2.I(setModifier, materialized, composer);
         androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = v.i_2.h(6);
         k1.o_2 companion = k1.o_2.a;
         Modifier headerModifier = a2_2.i(a2_2.e(companion, 1.0F), 48, 0.0F, 2);
         impl.startReplaceGroup(-566038606);
         Modifier clickModifier;
         Modifier iconBase;
         // With flag set, the header gets no click handler, and no callback is remembered for it.
         if (flag) {
            clickModifier = companion;
            iconBase = clickModifier;
         } else {
            // This inner group is entered only when flag is false; the enclosing group keeps the
            // slot layout consistent when flag toggles between compositions.
            impl.startReplaceGroup(-566035072);
            boolean callbackChanged = impl.changed(onPark);
            Object remembered = impl.rememberedValue();
            if (callbackChanged || remembered == empty) {
               // Rebuilt only when onPark changes; otherwise the remembered ExplainChipAction is
               // reused, so the method reference is not rewrapped on each pass.
               remembered = new ExplainChipAction(onPark::invoke, 12);
               impl.updateRememberedValue(remembered);
            }

            Function0 onClick = (Function0)remembered;
            impl.endReplaceGroup();
            // p.o_2.m receives the remembered callback and the label "Park quick check".
            clickModifier = p.o_2.m(companion, false, "Park quick check", null, onClick, 13);
            // The icon modifier is the bare companion in both branches, so click handling lives
            // only on the row modifier.
            iconBase = companion;
         }

         impl.endReplaceGroup();
         Modifier rowModifier = v.c_2.B(headerModifier.then(clickModifier), 16, 0.0F, 2);
         w1_2 rowPolicy = v1_2.a(spacing, centerVertically, composer, 54);
         int rowHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = k1.a_2.c(rowModifier, composer);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }

         w0.r_2.I(setMeasurePolicy, rowPolicy, composer);
         w0.r_2.I(setLocals, rowLocals, composer);
         q0.b_2.t(rowHash, composer, setKeyHash, composer, nodeUpdate);
         w0.r_2.I(setModifier, rowMaterialized, composer);
         la_2.b("\u25c6", null, colors.accent, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
         long titleColor = colors.onSurface;
         long titleSize = f2.f_2.T(13);
         androidx.compose.ui.text.font.FontWeight medium = z2.u_2.r;
         double weightValue = 1.0F;
         if (!(weightValue > 0.0)) {
            w.a_2.a("invalid weight; must be greater than zero");
         }

         // The title takes a weight of 1.0, so it fills the space between the leading glyph and
         // the arrow.
         la_2.b("Quick check", new e1_2(1.0F, true), titleColor, titleSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262056);
         impl.startReplaceGroup(1298677050);
         if (!flag) {
            androidx.compose.ui.graphics.vector.ImageVector arrowIcon = q0.a_2.p;
            // The arrow vector is built once from its path and cached in the static q0.a_2.p;
            // every later composition reuses the cached instance.
            if (arrowIcon == null) {
               x1.e_2 builder = new x1.e_2("Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int defaultFillType = x1.g0_2.a;
               androidx.compose.ui.graphics.SolidColor fill = u0_2.of(u_2.b);
               ArrayList list = new ArrayList<>(32);
               // The path works in a 24 by 24 viewport: absolute move and line steps, then
               // relative segments, and a closing node.
               list.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(8.59F, 16.59F));
               list.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(13.17F, 12.0F));
               list.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(8.59F, 7.41F));
               list.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(10.0F, 6.0F));
               list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(6.0F, 6.0F));
               list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0F, 6.0F));
               list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-1.41F, -1.41F));
               list.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
               x1.e_2.a(builder, list, 0, fill);
               arrowIcon = builder.b();
               q0.a_2.p = arrowIcon;
            }

            long tint = colors.onSurfaceVariant;
            m4_2.b(arrowIcon, null, a2_2.o(iconBase, 18), tint, composer, 432, 0);
         }

         impl.endReplaceGroup();
         // Closes the header row; the body box follows inside the same column.
         impl.endNode();
         if (!(weightValue > 0.0)) {
            w.a_2.a("invalid weight; must be greater than zero");
         }

         Modifier bodyModifier = p.o_2.s(a2_2.e(new e1_2(1.0F, false), 1.0F), p.o_2.r(composer), true);
         i2.u0_2 boxPolicy = v.m_2.d(k1.c_2.i, false);
         int boxHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
         Modifier boxMaterialized = k1.a_2.c(bodyModifier, composer);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }

         w0.r_2.I(setMeasurePolicy, boxPolicy, composer);
         w0.r_2.I(setLocals, boxLocals, composer);
         q0.b_2.t(boxHash, composer, setKeyHash, composer, nodeUpdate);
         w0.r_2.I(setModifier, boxMaterialized, composer);
         // The caller's content is composed inside the box, with 0 passed as its changed flags.
         content.invoke(composer, Integer.valueOf(0));
         // Closes the box, then the column.
         impl.endNode();
         impl.endNode();
         return unit;
      }
      default: {
         Composer composer = (Composer)composerObj;
         if ((((Number)changedObj).intValue() & 3) == 2) {
            Composer impl = (Composer)composer;
            if (impl.getSkipping()) {
               impl.skipToGroupEnd();
               return unit;
            }
         }

         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = v.i_2.h(8);
         AppColors colors = (AppColors)style;
         MutableState confirmState = (MutableState)primaryCapture;
         MutableState linkedState = (MutableState)secondaryCapture;
         // The column puts 8 units of spacing between the label, the field and the error text.
         v.u_2 columnPolicy = t_2.a(spacing, k1.c_2.u, composer, 6);
         Composer impl = (Composer)composer;
         int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = k1.a_2.c(modifierCompanion, composer);
         k2.h_2.e.getClass();
         k2.f_2 nodeFactory = k2.g_2.b;
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(nodeFactory);
         } else {
            impl.useNode();
         }

         w0.r_2.I(k2.g_2.f, columnPolicy, composer);
         w0.r_2.I(k2.g_2.e, locals, composer);
         w0.r_2.y(composer, hashCode, k2.g_2.g);
         w0.r_2.E(composer, k2.g_2.h);
         w0.r_2.I(k2.g_2.d, materialized, composer);
         FormFields.fieldLabel("Confirm new password", composer, 6);
         String value = (String)confirmState.getValue();
         Modifier fieldModifier = a2_2.e(modifierCompanion, 1.0F);
         androidx.compose.ui.text.input.PasswordVisualTransformation visualTransformation = b3.s_2.of();
         androidx.compose.foundation.text.KeyboardOptions keyboardOptions = app.ui2.KeyboardOptionsFactory.of(7, 0, 123);
         androidx.compose.material3.TextFieldColors fieldColors = FormFields.fieldColors(composer);
         impl.startReplaceGroup(2010315448);
         // This slot has no keys. The value-change callback is built once and keeps the first
         // confirmState and linkedState it saw, even if later instances differ.
         Object remembered = impl.rememberedValue();
         if (remembered == empty) {
            remembered = new SelectionStateLambda(confirmState, linkedState, 3);
            impl.updateRememberedValue(remembered);
         }

         Function1 onValueChange = (Function1)remembered;
         impl.endReplaceGroup();
         q6_2.b(value, onValueChange, fieldModifier, false, null, null, null, null, null, false, visualTransformation, keyboardOptions, null, true, 0, 0, null, fieldColors, composer, 432, 12779520, 4014072);
         impl.startReplaceGroup(2010329011);
         // The mismatch error appears only while flag is false, and its replace group keeps the
         // slots stable when flag toggles.
         if (!flag) {
            la_2.b("Passwords don't match", null, colors.error, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
         }

         impl.endReplaceGroup();
         impl.endNode();
         return unit;
      }
      }
   }
}
