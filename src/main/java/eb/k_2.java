/*
 * Subclass of o_2 that only passes a message string through.
 */
package eb;

public final class k_2 extends o_2 {
    public k_2(String message) {
        super(message);
    }
}
