// Stands in for androidx.lifecycle.f0_2, R8's name of ProcessLifecycleOwner: q is the process-wide owner and
// n its lifecycle; both hand on to the ProcessLifecycleOwner stand-in beside this file.
package androidx.lifecycle;

public final class f0_2 implements LifecycleOwner {
    public static final f0_2 q = new f0_2();

    public final Lifecycle n = ProcessLifecycleOwner.get().getLifecycle();

    private f0_2() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return n;
    }
}
