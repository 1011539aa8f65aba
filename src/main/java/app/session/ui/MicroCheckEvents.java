/*
 * Runs one session-store callback per kind, each keyed by the check's id. Kinds 0, 2 and 4 note an
 * interaction. Kinds 1, 3 and 5 record a mc_kbd_collision UI event carrying the id and an occluded
 * value of input, and kind 1 alone also sets shift_applied to true. Every branch returns the same
 * value and has no other result.
 */
package app.session.ui;

import com.beltedex.shared.store.SessionStore;
import com.beltedex.shared.voice.SnapshotMicroCheck;
import kotlin.Pair;

/**
 * Session-store callbacks for a micro-check: interaction notes and
 * keyboard-collision events, chosen by kind.
 */
public final class MicroCheckEvents implements ea.a_2 {

    public final int kind;
    public final SessionStore store;
    public final SnapshotMicroCheck check;

    public MicroCheckEvents(SessionStore store, SnapshotMicroCheck check, int kind) {
        this.kind = kind;
        this.store = store;
        this.check = check;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                SessionStore current = store;
                // Kinds 0 to 3 do nothing when store is null.
                if (current != null) {
                    current.noteMicroCheckInteract(check.getCheckId());
                }
                return r9.z_2.a;
            }
            case 1: {
                SessionStore current = store;
                if (current != null) {
                    current.recordUiEvent("mc_kbd_collision", s9.z_2.b0(new Pair[]{new Pair("mc_id", check.getCheckId()), new Pair("occluded", "input"), new Pair("shift_applied", Boolean.TRUE)}));
                }
                return r9.z_2.a;
            }
            case 2: {
                SessionStore current = store;
                if (current != null) {
                    current.noteMicroCheckInteract(check.getCheckId());
                }
                return r9.z_2.a;
            }
            case 3: {
                SessionStore current = store;
                if (current != null) {
                    current.recordUiEvent("mc_kbd_collision", s9.z_2.b0(new Pair[]{new Pair("mc_id", check.getCheckId()), new Pair("occluded", "input")}));
                }
                return r9.z_2.a;
            }
            case 4: {
                // Kinds 4 and 5 call store without a null check, so they need a non-null store.
                store.noteMicroCheckInteract(check.getCheckId());
                return r9.z_2.a;
            }
            default: {
                // Covers kind 5 and any other value not matched above.
                store.recordUiEvent("mc_kbd_collision", s9.z_2.b0(new Pair[]{new Pair("mc_id", check.getCheckId()), new Pair("occluded", "input")}));
                return r9.z_2.a;
            }
        }
    }

}
