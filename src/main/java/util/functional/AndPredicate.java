/*
 * Checks a list of Predicate objects in list order and reports the combined result through apply.
 * Equality, hashing and the text form are all taken from that same list.
 */
package util.functional;

import java.io.Serializable;
import java.util.List;

/** Matches only when every component predicate matches. */
public final class AndPredicate implements Predicate, Serializable {

    public final List components;

    public AndPredicate(List components) {
        this.components = components;
    }

    @Override public boolean apply(Object t) {
        // Stops at the first failing predicate, so later ones are not called; an empty list
        // matches every input. Each element must be a Predicate, or the cast throws.
        for (int i = 0; i < components.size(); i++) {
            if (!((Predicate) components.get(i)).apply(t)) {
                return false;
            }
        }
        return true;
    }

    @Override public boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            AndPredicate that = (AndPredicate) obj;
            return components.equals(that.components);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The list hash plus a fixed constant, so equal lists give equal hashes, as equals
        // requires.
        return components.hashCode() + 0x12472c2c;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Predicates.and(");
        boolean first = true;
        // Example: components printing as A and B give Predicates.and(A,B); an empty list gives
        // Predicates.and().
        for (Object o : components) {
            if (!first) {
                stringBuilder.append(',');
            }
            stringBuilder.append(o);
            first = false;
        }
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
