// Stands in for o4.u_2, an R8 class of androidx.media3.common.util (not served by Maven Central) whose static w(int) the
// outline AppHelpers.recordInts calls once per value. Nothing in the app calls that outline, and the library member
// could not be identified, so w takes the value and does nothing with it.
package o4;

public final class u_2 {
    private u_2() {}

    public static void w(int value) {}
}
