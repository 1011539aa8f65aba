/*
 * Works out a text range as a Pair. Explicit start and end from ranges are used when they form a
 * forward span; otherwise it takes the sentence around the position implied by playback progress
 * over the total duration.
 */
package app.session.ui;

import com.beltedex.shared.util.SentenceSplit;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class SentenceRangeCalculator implements Function0 {

    public final List<Integer> ranges;

    public final String text;

    public final long durationMillis;

    public final State progress;

    public SentenceRangeCalculator(List<Integer> list, String str, long j, State composeState) {
        this.ranges = list;
        this.text = str;
        this.durationMillis = j;
        this.progress = composeState;
    }

    @Override
    public final Object invoke() {
        Integer num = null;
        List<Integer> list = this.ranges;
        Integer numG0 = list != null ? (Integer) s9.m_2.g0(0, list) : null;
        if (list != null) {
            num = (Integer) s9.m_2.g0(1, list);
        }
        String str = this.text;
        // Both bounds must be present and the end must be strictly after the start, so [5,5] or
        // [8,3] fall through to the time path; each bound is passed through f.a_2.K with 0 and the
        // text length.
        if (numG0 != null && num != null && num.intValue() > numG0.intValue()) {
            return new Pair(f.a_2.K(numG0, 0, str.length()), f.a_2.K(num, 0, str.length()));
        }
        long j = this.durationMillis;
        // A zero or negative duration, or empty text, gives null, which also keeps the division
        // below from using a zero duration.
        if (j <= 0 || str.length() <= 0) {
            return null;
        }
        // Without explicit bounds, pick the sentence around the current playback position.
        State composeState = this.progress;
        // A progress of 3000 over a duration of 10000 on a 200-character text gives 0.3 * 200 =
        // 60, passed through f.a_2.K with 0 and 199 before rangeAround; a null progress counts as
        // 0.
        return SentenceSplit.INSTANCE.rangeAround(str, f.a_2.K((int) ((((double) (composeState != null ? ((Number) composeState.getValue()).longValue() : 0L)) / ((double) j)) * str.length()), 0, str.length() - 1));
    }
}
