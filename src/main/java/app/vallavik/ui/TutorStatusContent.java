/*
 * Compose content that shows the current store snapshot's summary as text in the textPrimary color
 * of the supplied colors.
 */
package app.vallavik.ui;

import com.beltedex.shared.store.VallaVikStore;

import app.theme.BelteDexColors;

import kotlin.jvm.functions.Function2;

import f2.f_2;

import kotlin.Unit;

import t0.la_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class TutorStatusContent implements Function2 {
    public final BelteDexColors scope;
    public final MutableState state;

    public TutorStatusContent(BelteDexColors belteDexColors, MutableState mutableState) {
        this.scope = belteDexColors;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits of the changed flags equal to 2 with a skipping composer mean the inputs
        // are unchanged, so composition jumps to the group end.
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            // The state is read during composition, so each invocation shows the summary current
            // at that moment.
            String text = ((VallaVikStore.State) this.state.getValue()).getSnapshot().getSummary();
            long textColor = this.scope.textPrimary;
            long fontSize = f_2.T(14);
            la_2.b(text, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
