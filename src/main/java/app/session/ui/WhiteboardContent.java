/*
 * Passes its six captured values to SessionScreenKt.WhiteboardDialogContent inside a composable
 * body, unless the composer allows the body to be skipped. Those values are the whiteboard and
 * conductor state, the controller, the beat transition, the item list and the visible state. The
 * instance only holds these references, so every recomposition draws from the same captured
 * objects.
 */
package app.session.ui;

import com.beltedex.shared.store.ConductorState;
import com.beltedex.shared.store.WhiteboardState;
import peltetro.model.PelteTro;
import scene.state.BeatTransition;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * Surface that hosts the whiteboard panel.
 */
public final class WhiteboardContent implements ea.e_2 {
    public final WhiteboardState whiteboard;
    public final ConductorState conductor;
    public final PelteTro controller;
    public final BeatTransition notes;
    public final List items;
    public final MutableState visible;

    public WhiteboardContent(WhiteboardState whiteboard, ConductorState conductor, PelteTro controller, BeatTransition notes, List items, MutableState visible) {
        this.whiteboard = whiteboard;
        this.conductor = conductor;
        this.controller = controller;
        this.notes = notes;
        this.items = items;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // The trailing 0 passed to the dialog marks no argument as known to be unchanged, so the
        // callee compares each one itself.
        if ((flags & 0x3) != 0x2 || !((Composer) c).getSkipping()) {
            // The whiteboard dialog is drawn from whatever whiteboard, conductor and items this
            // instance holds.
            SessionScreenKt.WhiteboardDialogContent(whiteboard, conductor, controller, notes, items, visible, c, 0);
        } else {
            ((Composer) c).skipToGroupEnd();
        }
        return r9.z_2.a;
    }
}
