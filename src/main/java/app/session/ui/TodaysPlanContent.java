/*
 * Builds a padded column node from a TeachingPlanStore.State, holding a fixed heading and then one
 * line built from the goals' concept names. The names are collected in goal order, passed through
 * s9.m_2.a0 and then s9.m_2.s0 with 3, and joined with a middle-dot separator. A count suffix is
 * appended only when the plan has more goals than the names kept. The node is opened and closed
 * within this method, so the two text calls are its only children.
 */
package app.session.ui;

import app.navigation.routes.AppHelpers;
import app.theme.ThemeColors;
import com.beltedex.shared.store.TeachingPlanStore;
import com.beltedex.shared.voice.TeachingGoal;
import java.util.ArrayList;
import java.util.List;

import t0.la_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Column with the "Today's plan" heading and up to three of the plan's
 * concept names, plus the step count when there are more.
 */
public final class TodaysPlanContent implements ea.e_2 {
    public final TeachingPlanStore.State state;

    public TodaysPlanContent(TeachingPlanStore.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object chrome) {
        Composer composer2 = (Composer) obj;
        Composer composerImpl;
        // Skips the body when the low flag bits equal 2 and the composer reports skipping.
        if ((((Number) chrome).intValue() & 3) == 2 && (composerImpl = (Composer) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TeachingPlanStore.State state = this.state;
            androidx.compose.ui.Modifier columnWithPadding = v.c_2.A(k1.o_2.a, 14, 10);
            v.u_2 columnLayout = v.t_2.a(v.i_2.c, k1.c_2.u, composer2, 0);
            Composer composerImpl2 = (Composer) composer2;
            int i2 = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composerImpl2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializeModifier = k1.a_2.c(columnWithPadding, composer2);
            k2.f_2 nodeFactory = k2.g_2.b;
            composerImpl2.startReusableNode();
            // A node is created only while inserting; otherwise the existing one is reused. Either
            // way endNode below closes it.
            if (composerImpl2.getInserting()) {
                composerImpl2.createNode(nodeFactory);
            } else {
                composerImpl2.useNode();
            }
            k2.e_2 composeSetterKey = k2.g_2.f;
            w0.r_2.I(composeSetterKey, columnLayout, composer2);
            k2.e_2 composeSetterKey2 = k2.g_2.e;
            w0.r_2.I(composeSetterKey2, currentCompositionLocalMap, composer2);
            k2.e_2 composeSetterKey3 = k2.g_2.g;
            w0.r_2.y(composer2, i2, composeSetterKey3);
            k2.d_2 composeSetterBlock = k2.g_2.h;
            w0.r_2.E(composer2, composeSetterBlock);
            k2.e_2 composeSetterKey4 = k2.g_2.d;
            w0.r_2.I(composeSetterKey4, materializeModifier, composer2);
            la_2.b("Today's plan", null, ThemeColors.primaryText(composer2), f2.f_2.T(11), null, z2.u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597446, 0, 262058);
            // An empty goal list yields no suffix, because a size of 0 cannot exceed the size of
            // the kept list.
            List goals = state.getGoals();
            ArrayList arrayList = new ArrayList(s9.o_2.P(goals, 10));
            // The raw list is cast to TeachingGoal element by element. An element of any other
            // type fails here with ClassCastException.
            for (TeachingGoal goal : (Iterable<TeachingGoal>) goals) {
                arrayList.add(goal.getConceptName());
            }
            List list = s9.m_2.a0(arrayList);
            // The check compares the full goal count with the size of the kept slice. With 5 goals
            // and 3 names kept, the suffix carries the count 5; with 3 goals and 3 names it is the
            // empty string.
            String joinToString = AppHelpers.concatStrings(s9.m_2.k0(s9.m_2.s0(list, 3), "  \u00b7  ", null, null, null, 62),
                    state.getGoals().size() > s9.m_2.s0(list, 3).size() ? v.h0_2.c("   (", state.getGoals().size(), " steps)") : "");
            la_2.b(joinToString, null, ThemeColors.secondaryText(composer2), f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, composer2, 24576, 24960, 241642);
            // Closes the column, so the heading and the joined line are its only children.
            composerImpl2.endNode();
        }
        return r9.z_2.a;
    }
}
