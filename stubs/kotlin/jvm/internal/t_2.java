// Stands in for kotlin.jvm.internal.t_2, R8's name for kotlin.jvm.internal.Ref.FloatRef (Kotlin refuses declarations in
// kotlin.*, so the facade is Java): a captured float read and written as element i.
package kotlin.jvm.internal;

public final class t_2 {
    public float i;
}
