// Stands in for kotlin.jvm.internal.Ref.FloatRef (R8's t_2): a float that a lambda captures and writes.
package kotlin.jvm.internal;

public final class t_2 {
    public float a;
}
