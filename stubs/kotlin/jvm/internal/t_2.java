// Stands in for kotlin.jvm.internal.t_2, R8's name for kotlin.jvm.internal.Ref.FloatRef (Kotlin refuses declarations in
// kotlin.*, so the facade is Java): a float that a lambda captures and writes, read under the names its callers use
// (a, and i as the element).
package kotlin.jvm.internal;

public final class t_2 {
    public float a;
    public float i;
}
