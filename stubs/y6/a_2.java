// Stands in for y6.a_2 = androidx.tracing.TraceApi29Impl (Android-only): a() is android.os.Trace.isEnabled().
package y6;

public final class a_2 {
    private a_2() {
    }

    public static boolean a() {
        return android.os.Trace.isEnabled();
    }
}
