// Stands in for c2.c_2, R8's name for the file class of androidx.compose.ui.input.key's Android key-event helpers
// (isCtrlPressed and the like), which property references name as their owner.
package c2;

public final class c_2 {
    private c_2() {
    }
}
