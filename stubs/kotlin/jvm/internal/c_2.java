// Stands in for kotlin.jvm.internal.c_2, R8's name for kotlin.jvm.internal.CallableReference: its NO_RECEIVER marker.
package kotlin.jvm.internal;

public final class c_2 {
    private c_2() {
    }

    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;
}
