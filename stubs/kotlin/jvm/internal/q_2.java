// Stands in for kotlin.jvm.internal.q_2, R8's name for kotlin.jvm.internal.PropertyReference1Impl (Kotlin refuses
// declarations in kotlin.*, so the facade is Java): a property reference by owner, name and signature.
package kotlin.jvm.internal;

public class q_2 extends PropertyReference1Impl {
    public q_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
