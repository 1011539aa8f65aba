package app.session.ui;

import app.assessment.ui2.WhiteboardPanelContent;
import app.theme.ThemeColors;
import com.beltedex.shared.store.ConductorState;
import com.beltedex.shared.store.WhiteboardState;
import t0.q9;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * Surface that hosts the whiteboard panel.
 */
public final class WhiteboardContent implements ea.e_2 {
    public final WhiteboardState whiteboard;
    public final ConductorState conductor;
    public final m9.j2_2 controller;
    public final o9.c_2 notes;
    public final List items;
    public final MutableState visible;

    public WhiteboardContent(WhiteboardState whiteboard, ConductorState conductor, m9.j2_2 controller, o9.c_2 notes, List items, MutableState visible) {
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
        if ((flags & 0x3) != 0x2 || !((Composer) c).getSkipping()) {
            // A new panel lambda is built on each run from the current fields and wrapped under a
            // fixed key. This way the panel receives whatever whiteboard, conductor and items this
            // instance holds.
            q9.a(v.a2_2.c, null, ThemeColors.surface(c), 0L, 0.0f, 0.0f, null, e1.i_2.c(-2143198418, new WhiteboardPanelContent(whiteboard, conductor, controller, notes, items, visible), c), c, 0xc00006, 0x7a);
        } else {
            ((Composer) c).skipToGroupEnd();
        }
        return r9.z_2.a;
    }
}
