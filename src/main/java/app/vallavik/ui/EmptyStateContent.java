/*
 * Compose content for an empty list: it picks a title from the store state's active section and
 * shows EmptyState with that title, a fixed hint line, and content built from TutorScreenLambda2
 * with the colors.
 */
package app.vallavik.ui;

import com.beltedex.shared.store.VallaVikStore;

import app.theme.BelteDexColors;

import app.tutor.ui.TutorScreenLambda2;

import app.ui.AbstractBinaryEncoder;

import e1.i_2;

import kotlin.jvm.functions.Function2;

import pa.s_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class EmptyStateContent implements Function2 {
    public final BelteDexColors scope;
    public final MutableState state;

    public EmptyStateContent(BelteDexColors belteDexColors, MutableState mutableState) {
        this.scope = belteDexColors;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 with a skipping composer mean the inputs are unchanged, so the
        // group is skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            // The title follows the section's ordinal, e.g. ordinal 2 gives "No weak spots
            // logged"; any ordinal other than 0 to 3 throws s_2 instead of falling back.
            String title = switch (((VallaVikStore.State) this.state.getValue()).getActiveSection().ordinal()) {
                case 0 -> "Nothing remembered yet";
                case 1 -> "No strengths logged";
                case 2 -> "No weak spots logged";
                case 3 -> "No misconceptions";
                default -> throw new s_2(0);
            };
            app.ui.EmptyStateComposableKt.EmptyState(title, "Keep learning \u2014 items appear here as the tutor builds your map.", null, i_2.c(28617820, new TutorScreenLambda2(this.scope, 28), composer), null, composer, 3120, 20);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
