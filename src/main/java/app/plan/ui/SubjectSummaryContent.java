/*
 * Renders one subject's block in an exam-scope editor. A header row holds an include switch, the
 * subject title with a short count summary, and an optional expand button; below it comes a list
 * of the subject's exams. The switch shows the inverse of excluded and reports changes through
 * onToggle, and the expand button calls onDismiss. The exam list is built from exams, selectedIds,
 * excluded, the palette and rowContent, and is passed to m.y_2.d with the flag enabled && count >
 * 0.
 */
package app.plan.ui;

import com.beltedex.shared.repository.ScopeSubject;

import java.util.List;
import java.util.Set;

import app.theme.AppColors;
import app.ui.compose.ComposeLambda;
import app.ui.onboarding.SessionListContent;

import t0.i7_2;
import t0.la_2;

import v.a2_2;
import v.e1_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

public final class SubjectSummaryContent implements ea.e_2 {
    public final boolean enabled;
    public final int count;
    public final boolean excluded;
    public final ea.c_2 onToggle;
    public final AppColors palette;
    public final ea.a_2 onDismiss;
    public final ScopeSubject subject;
    public final int included;
    public final List exams;
    public final Set selectedIds;
    public final ea.e_2 rowContent;

    public SubjectSummaryContent(boolean enabled, int count, boolean excluded, ea.c_2 onToggle, AppColors palette, ea.a_2 onDismiss, ScopeSubject subject, int included, List exams, Set selectedIds, ea.e_2 rowContent) {
        this.enabled = enabled;
        this.count = count;
        this.excluded = excluded;
        this.onToggle = onToggle;
        this.palette = palette;
        this.onDismiss = onDismiss;
        this.subject = subject;
        this.included = included;
        this.exams = exams;
        this.selectedIds = selectedIds;
        this.rowContent = rowContent;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedBits) {
        Composer composer = (Composer) composerParam;
        Composer impl;
        if ((((Number) changedBits).intValue() & 3) == 2 && (impl = (Composer) composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            k1.o_2 companion = k1.o_2.a;
            androidx.compose.ui.Modifier padded = v.c_2.B(a2_2.e(companion, 1.0F), 0.0F, 8, 1);
            v.d_2 arrangement = v.i_2.c;
            androidx.compose.ui.Alignment.Horizontal alignment = k1.c_2.u;
            // The arrangement and alignment chosen here are reused for the inner title column, so
            // both columns stack their children the same way.
            v.u_2 column = v.t_2.a(arrangement, alignment, composer, 0);
            Composer composerImpl = (Composer) composer;
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier = k1.a_2.c(padded, composer);
            k2.h_2.e.getClass();
            k2.f_2 constructor = k2.g_2.b;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            k2.e_2 setMeasurePolicy = k2.g_2.f;
            w0.r_2.I(setMeasurePolicy, column, composer);
            k2.e_2 setLocalMap = k2.g_2.e;
            w0.r_2.I(setLocalMap, localMap, composer);
            Integer keyHashBoxed = keyHash;
            k2.e_2 setKeyHash = k2.g_2.g;
            w0.r_2.y(composer, keyHashBoxed, setKeyHash);
            k2.d_2 setBlock = k2.g_2.h;
            w0.r_2.E(composer, setBlock);
            k2.e_2 setModifier = k2.g_2.d;
            w0.r_2.I(setModifier, modifier, composer);
            // Header row: switch, title and summary
            androidx.compose.ui.Modifier rowModifier = v.c_2.A(a2_2.e(companion, 1.0F), 12, 6);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = k1.c_2.s;
            w1_2 measure = v1_2.a(v.i_2.a, verticalAlignment, composer, 48);
            int keyHash1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier1 = k1.a_2.c(rowModifier, composer);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.I(setMeasurePolicy, measure, composer);
            w0.r_2.I(setLocalMap, localMap1, composer);
            q0.b_2.t(keyHash1, composer, setKeyHash, composer, setBlock);
            w0.r_2.I(setModifier, modifier1, composer);
            boolean excluded = this.excluded;
            boolean notExcluded = !excluded;
            // The switch callback wraps onToggle and is remembered. It is rebuilt only when
            // changed(onToggle) reports a different callback or nothing has been remembered yet,
            // so recompositions with the same onToggle reuse the same wrapper.
            composerImpl.startReplaceGroup(-744034138);
            ea.c_2 onToggle = this.onToggle;
            boolean toggleChanged = composerImpl.changed(onToggle);
            Object toggleLambda = composerImpl.rememberedValue();
            if (toggleChanged || toggleLambda == w0.l_2.a) {
                toggleLambda = new i1.o_2(onToggle, 1);
                composerImpl.updateRememberedValue(toggleLambda);
            }
            ea.c_2 onCheckedChange = (ea.c_2) toggleLambda;
            composerImpl.endReplaceGroup();
            float thumbSize = t0.n0_2.a;
            AppColors palette = this.palette;
            // The checked value is the inverse of excluded, so an included subject shows the
            // switch on.
            t0.p0.a(notExcluded, onCheckedChange, null, false, t0.n0_2.a(palette.j, palette.e, r1.u_2.e, composer), composer, 0, 44);
            v.c_2.h(a2_2.s(companion, 4), composer);
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight-1 fill gives the title column whatever row width the switch and the
            // optional button leave free.
            e1_2 fillWeight = new e1_2(1.0F, true);
            v.u_2 measure1 = v.t_2.a(arrangement, alignment, composer, 0);
            int keyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier2 = k1.a_2.c(fillWeight, composer);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.I(setMeasurePolicy, measure1, composer);
            w0.r_2.I(setLocalMap, localMap2, composer);
            q0.b_2.t(keyHash2, composer, setKeyHash, composer, setBlock);
            w0.r_2.I(setModifier, modifier2, composer);
            String name = subject.subjectName;
            // When ma.q_2.a1 returns true for subjectName, "Untitled subject" is shown instead of
            // the name.
            String title = ma.q_2.a1(name) ? "Untitled subject" : name;
            androidx.compose.ui.text.font.FontWeight weight = z2.u_2.r;
            la_2.b(title, null, palette.g, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
            int count = this.count;
            String summary;
            if (excluded) {
                summary = "Excluded";
            } else {
                int included = this.included;
                // With every item included the count is pluralised: 1 of 1 gives "1 thing to
                // learn" and 3 of 3 gives "3 things to learn". Otherwise, 2 of 5 gives "2 of 5
                // things included". Count 0 with included 0 gives "0 things to learn", and an
                // excluded subject shows "Excluded" whatever the counts.
                summary = included == count ? count + " thing" + (count == 1 ? "" : "s") + " to learn" : included + " of " + count + " things included";
            }
            long summarySize = f2.f_2.T(11);
            la_2.b(summary, null, palette.i, summarySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // Closes the title column; the next endNode closes the header row and the last one
            // closes the outer column.
            composerImpl.endNode();
            // The replace group keeps the composer's slot layout the same whether or not the
            // conditional button is emitted.
            composerImpl.startReplaceGroup(-744003276);
            boolean isEnabled = enabled;
            AppColors listPalette;
            // The expand button is only shown when there is something to list
            if (count > 0) {
                // listPalette gets palette in both branches and is only passed on to the exam list
                // below.
                e1.h_2 expandLambda = e1.i_2.c(2101753582, new ComposeLambda(3, listPalette = palette, isEnabled), composer);
                i7_2.q(onDismiss, null, false, null, null, null, expandLambda, composer, 805306368, 510);
            } else {
                listPalette = palette;
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            // The list flag is true only when enabled is true and count is positive. With count 0
            // there is neither an expand button nor an active list.
            m.y_2.d(isEnabled && count > 0, null, m.o0_2.c(null, 15), m.o0_2.j(null, 15), null, e1.i_2.c(923265362, new SessionListContent(exams, this.selectedIds, excluded, listPalette, this.rowContent), composer), composer, 1600518, 18);
            composerImpl.endNode();
        }
        return r9.z_2.a;
    }
}
