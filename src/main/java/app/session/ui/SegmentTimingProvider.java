/*
 * Supplies whatever ComposeHelpers.selectRois returns for a segment list, a playback position read
 * from a State, a speed and a flag. Variant 0 uses a segment id string and a TurnTimingMap fixed
 * at construction. Variant 1 reads the selected Segment and the timing map from states on every
 * call, so its result follows their latest values.
 */
package app.session.ui;

import app.practice.ui.ComposeHelpers;
import com.beltedex.shared.model.Segment;
import com.beltedex.shared.voice.TurnTimingMap;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SegmentTimingProvider implements Function0 {

    public final int variant;

    public final List<Segment> segments;
    public final State progress;
    public final float speed;
    public final boolean enabled;
    /**
     * Holds a String in variant 0 and a MutableState of Segment in variant 1.
     */
    public final Object text;
    /**
     * Holds a TurnTimingMap in variant 0 and a State of TurnTimingMap in variant 1.
     */
    public final Object timing;

    public SegmentTimingProvider(List<Segment> list, State composeState, float f, boolean z, MutableState mutableState, MutableState mutableState2) {
        this.variant = 1;
        this.segments = list;
        this.progress = composeState;
        this.speed = f;
        this.enabled = z;
        this.text = mutableState;
        this.timing = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String str = (String) this.text;
                TurnTimingMap turnTimingMap = (TurnTimingMap) this.timing;
                State composeState = this.progress;
                // progress must hold a Number; its long value is the position passed on.
                return ComposeHelpers.selectRois(this.segments, str, ((Number) composeState.getValue()).longValue(), turnTimingMap, this.speed, this.enabled);
            default:
                MutableState mutableState = (MutableState) this.text;
                State composeState2 = (State) this.timing;
                Segment segment = (Segment) mutableState.getValue();
                // When no segment is selected, null is passed as the id.
                return ComposeHelpers.selectRois(this.segments, segment != null ? segment.segmentId : null, ((Number) this.progress.getValue()).longValue(), (TurnTimingMap) composeState2.getValue(), this.speed, this.enabled);
        }
    }

    public SegmentTimingProvider(List<Segment> list, String str, State mutableState, TurnTimingMap turnTimingMap, float f, boolean z) {
        this.variant = 0;
        this.segments = list;
        this.text = str;
        this.progress = mutableState;
        this.timing = turnTimingMap;
        this.speed = f;
        this.enabled = z;
    }
}
