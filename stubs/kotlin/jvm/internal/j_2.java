// Stands in for kotlin.jvm.internal.j_2, R8's name for kotlin.jvm.internal.FunctionReferenceImpl (Kotlin refuses
// declarations in kotlin.*, so the facade is Java): a bound function reference, built as the callers order the
// arguments (arity, flags, owner, receiver, name, signature).
package kotlin.jvm.internal;

public class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
