/*
 * Compose content lambda for a navigation item, chosen by kind: kind 0 draws the item's icon, any
 * other kind draws its label. Selection is a reference (==) test between the two NavItems, whose
 * roles swap between kinds.
 */
package app.ui5;

import kotlin.jvm.functions.Function2;

import f2.f_2;

import k1.o_2;

import kotlin.Unit;

import t0.la_2;
import t0.m4_2;

import v.a2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import z2.u_2;

public final class ToolbarContent implements Function2 {
    public final int kind;
    public final NavItem first;
    public final NavItem second;

    public ToolbarContent(NavItem navItem, NavItem navItem2, int i) {
        this.kind = i;
        this.first = navItem;
        this.second = navItem2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                // Changed flags with low two bits equal to 2 while the composer is skipping mean
                // nothing changed, so the group is skipped.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Here first is the selected item and second the one drawn, so selectedIcon
                    // shows only when both are the same object.
                    NavItem selected = this.first;
                    NavItem item = this.second;
                    m4_2.b(selected == item ? item.selectedIcon : item.icon, item.label, a2_2.o(o_2.a, 24), 0L, composer, 384, 8);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
            }
            default -> {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    // Reversed from kind 0: first is the drawn item and second the selected one.
                    NavItem item = this.first;
                    NavItem selected = this.second;
                    la_2.b(item.label, null, 0L, f_2.T(11), null, selected == item ? u_2.t : u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262062);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
