// Stands in for androidx.lifecycle.x_2, R8's name of androidx.lifecycle.LifecycleOwner: the same interface, so that
// the app's owners that extend it are LifecycleOwners.
package androidx.lifecycle;

public interface x_2 extends LifecycleOwner {
}
