/*
 * Maps playback times to byte offsets using two parallel lists built from the constructor's
 * arrays. getSeekPoints returns the entry at or before a time and, when the time falls between
 * entries, the next entry as well.
 */
package app.media;

import app.ui.compose2.LongList;
import app.util.Assertions;
import app.util.Util;

public final class ChunkIndexSeekMap implements SeekMap {
    public long durationUs;
    public final LongList offsets;
    public final LongList timesUs;

    public ChunkIndexSeekMap(long[] jArr, long[] jArr2, long j) {
        Assertions.checkArgument(jArr.length == jArr2.length);
        int length = jArr2.length;
        // If the first chunk starts after zero, a (0, 0) entry is prepended. For example, times
        // {100, 200} with offsets {50, 90} become {0, 100, 200} and {0, 50, 90}.
        if (length > 0 && jArr2[0] > 0) {
            this.offsets = new LongList(length + 1);
            this.timesUs = new LongList(length + 1);
            this.offsets.add(0L);
            this.timesUs.add(0L);
        } else {
            this.offsets = new LongList(length);
            this.timesUs = new LongList(length);
        }
        this.offsets.addAll(jArr);
        this.timesUs.addAll(jArr2);
        this.durationUs = j;
    }

    @Override // app.media.SeekMap
    public final boolean isSeekable() {
        LongList longList = this.timesUs;
        return longList.size > 0;
    }

    @Override // app.media.SeekMap
    public final GenerateSessionAiReviewContinuation getSeekPoints(long j) {
        LongList longList = this.timesUs;
        // With no entries, both returned points are START.
        if (longList.size == 0) {
            AskQuestionLambda askQuestionLambda = AskQuestionLambda.START;
            return new GenerateSessionAiReviewContinuation(askQuestionLambda, askQuestionLambda);
        }
        int findFloorIndex = Util.findFloorIndex(longList, j);
        AskQuestionLambda askQuestionLambda2 = new AskQuestionLambda(longList.get(findFloorIndex), this.offsets.get(findFloorIndex));
        // With times {0, 100, 200}, a time of 150 returns the pairs at 100 and 200, while 100 or
        // 250 returns the exact or last pair twice.
        if (askQuestionLambda2.timeUs == j || findFloorIndex == longList.size - 1) {
            return new GenerateSessionAiReviewContinuation(askQuestionLambda2, askQuestionLambda2);
        }
        int i = findFloorIndex + 1;
        return new GenerateSessionAiReviewContinuation(askQuestionLambda2, new AskQuestionLambda(longList.get(i), this.offsets.get(i)));
    }

    @Override // app.media.SeekMap
    public final long getDurationUs() {
        return this.durationUs;
    }
}
