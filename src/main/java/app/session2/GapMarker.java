/*
 * A ReviewItem holding a point count, equal to another GapMarker exactly when their points match
 * and hashed from that same int.
 */
package app.session2;

import util.MessageFormatter;

public final class GapMarker implements ReviewItem {
    public final int points;

    public GapMarker(int i) {
        this.points = i;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof GapMarker) && this.points == ((GapMarker) obj).points);
    }

    public int hashCode() {
        return Integer.hashCode(this.points);
    }

    public String toString() {
        return MessageFormatter.format("Gap(points=", this.points, ")");
    }
}
