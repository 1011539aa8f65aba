package app.notebook.ui;

import com.beltedex.shared.model.Beat;
import com.beltedex.shared.voice.LiveMasteryRow;

import java.util.Comparator;

/** Orders beats by offset (kind 0) or mastery rows by theta (any other kind). */
public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                // The raw Comparator casts both arguments, so a wrong element type throws
                // ClassCastException. Kind 0 passes a before b, while every other kind swaps them.
                return t6.g_2.a0(((Beat) a).msOffset,
                        ((Beat) b).msOffset);
            default:
                // Highest theta first.
                return t6.g_2.a0(((LiveMasteryRow) b).getTheta(),
                        ((LiveMasteryRow) a).getTheta());
        }
    }
}
