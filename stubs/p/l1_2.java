// Stands in for p.l1_2, R8's name for a class of androidx.compose.foundation that is made with no arguments as a
// lambda's value: by R8's ordering (after MutatorMutex k1_2, before ScrollState w1_2) the Android-only
// OverscrollConfiguration, the default of LocalOverscrollConfiguration, which the desktop foundation lacks.
// Only its constructor is called.
package p;

public final class l1_2 {
    public l1_2() {
    }
}
