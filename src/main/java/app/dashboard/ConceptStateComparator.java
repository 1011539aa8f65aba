/*
 * Compares two ConceptState values by marksAtStake, passing b before a, so the result is the
 * reverse of compareNullable's own ordering.
 */
package app.dashboard;

import app.practice.ui.ComposeHelpers;

import com.beltedex.shared.model.ConceptState;

import java.util.Comparator;

public final class ConceptStateComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComposeHelpers.compareNullable(((ConceptState) b).marksAtStake, ((ConceptState) a).marksAtStake);
    }
}
