/*
 * Supplier that, when invoked, reads the current value of positionState as a long and returns
 * ComposeHelpers.selectRois for the stored turns, the segment id, the timing map, speed and
 * enabled. The position is read at call time rather than at construction, so each call reflects
 * the latest state value.
 */
package app.session.ui;

import app.practice.ui.ComposeHelpers;
import com.beltedex.shared.model.Segment;
import com.beltedex.shared.voice.TurnTimingMap;
import java.util.List;
import androidx.compose.runtime.State;

/** Calls selectRois with the segment id and the current value of positionState. */
public final class TurnTimingProvider implements ea.a_2 {
    public final int kind;
    public final List turns;
    /**
     * Must be non-null: invoke reads segmentId without a check.
     */
    public final Segment segment;
    /**
     * Must hold a Number. longValue truncates any fractional value, so 12.9 becomes 12.
     */
    public final State positionState;
    public final TurnTimingMap timingMap;
    public final float speed;
    public final boolean enabled;

    public TurnTimingProvider(List turns, Segment segment, State positionState, TurnTimingMap turnTimingMap, float speed, boolean enabled, int kind) {
        this.kind = kind;
        this.turns = turns;
        this.segment = segment;
        this.positionState = positionState;
        this.timingMap = turnTimingMap;
        this.speed = speed;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                return ComposeHelpers.selectRois(this.turns, this.segment.segmentId, ((Number) this.positionState.getValue()).longValue(), this.timingMap, this.speed, this.enabled);
            default:
                return ComposeHelpers.selectRois(this.turns, this.segment.segmentId, ((Number) this.positionState.getValue()).longValue(), this.timingMap, this.speed, this.enabled);
        }
    }
}
