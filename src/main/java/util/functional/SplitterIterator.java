/*
 * Splits a CharSequence lazily on the char held by the splitter's SingleCharMatcher, trims each
 * piece with a second CharMatcher, and can cap the number of pieces. hasNext does the work: it
 * computes one piece ahead into nextValue and records the outcome in state. next consumes that
 * piece and resets state, so the following hasNext searches again. searchPos carries the scan
 * position between calls and becomes -1 once the end is reached.
 */
package util.functional;

import a5.f_2;
import b2.a_2;
import app.util.IntMath;
import util.MathUtils;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the pieces of a sequence split on a single character.
 */
public final class SplitterIterator implements Iterator {
    /**
     * Current position in the sequence.
     */
    public int searchPos;
    /**
     * Iteration state: 1 value ready, 2 not yet computed, 3 done, 4 computing.
     */
    public int state;

    public final CharSequence sequence;

    public final f_2 splitter;

    public final CharMatcher trimmer;

    /**
     * Limit iterations
     */
    public int remaining;

    public String nextValue;

    public SplitterIterator(f_2 splitter, a_2 strategy, CharSequence toSplit) {
        this.splitter = splitter;
        this.state = 2;
        this.searchPos = 0;
        this.trimmer = (CharMatcher) strategy.k_3;
        this.remaining = strategy.j;
        this.sequence = toSplit;
    }

    @Override
    public boolean hasNext() {
        // Re-entering hasNext while a piece is being computed throws.
        if (state == 4) {
            throw new IllegalStateException();
        }
        switch (IntMath.decrement(state)) {
            case 0:
                return true;

            case 2:
                return false;

        }

        state = 4;

        int start = this.searchPos;
        String value = null;
        while (true) {
            if (this.searchPos == -1) {
                state = 3;
                break;
            }
            SingleCharMatcher singleCharMatcher = (SingleCharMatcher) splitter.j;
            int separatorPosition = -1;
            CharSequence sequence = this.sequence;
            int length = sequence.length();
            MathUtils.checkPositionIndex(this.searchPos, length);
            for (int i = this.searchPos; i < length; i++) {
                if (singleCharMatcher.matches(sequence.charAt(i))) {
                    separatorPosition = i;
                    break;
                }
            }
            // With no separator left, the piece runs to the end and searchPos becomes -1, so the
            // next call reports done. Example: "a,b" split on ',' gives "a" with searchPos 2, then
            // "b"; a trailing separator, as in "a,", yields a final empty string.
            if (separatorPosition == -1) {
                separatorPosition = sequence.length();
                this.searchPos = -1;
            } else {
                this.searchPos = separatorPosition + 1;
            }
            int i = this.searchPos;
            if (i == start) {
                // Empty match. Perform another iteration to skip this character.
                i++;
                this.searchPos = i;
                // Stop if the end of the string is reached.
                if (i > sequence.length()) this.searchPos = -1;
                continue;
            }
            CharMatcher trimmer = this.trimmer;

            // Trims matching chars from both ends of the piece; the bounds stop the two ends from
            // crossing, so a piece made only of trimmed chars becomes an empty string.
            while (start < separatorPosition && trimmer.matches(sequence.charAt(start))) {
                start++;
            }
            while (separatorPosition > start && trimmer.matches(sequence.charAt(separatorPosition - 1))) {
                separatorPosition--;
            }
            int remaining = this.remaining;
            boolean isLastSegment = remaining == 1;
            // At a remaining of 1 this piece takes the rest of the sequence, separators included,
            // and only its right end is trimmed again. For example, a limit of 2 on "a,b,c" gives
            // "a", then "b,c". A starting value of 0 or less never reaches 1, so no cap applies.
            if (isLastSegment) {
                // The last allowed segment takes the rest of the sequence.
                separatorPosition = sequence.length();
                this.searchPos = -1;

                while (separatorPosition > start && trimmer.matches(sequence.charAt(separatorPosition - 1))) {
                    separatorPosition--;
                }
            } else {
                this.remaining = remaining - 1;
            }
            value = sequence.subSequence(start, separatorPosition).toString();
            break;
        }
        nextValue = value;
        if (state == 3) return false;
        else {
            state = 1;
            return true;
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        // Resetting the state to 2 makes the next hasNext compute a fresh piece; nextValue is
        // cleared so that the returned string is no longer held here.
        state = 2;

        String result = nextValue;
        nextValue = null;

        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
