/*
 * Single shared instance of e_2, stored in k, whose j field holds a new s9.k_2; calling d or e on
 * it always throws AbstractMethodError.
 */
package eb;

import java.util.List;

import x3.p0;

public final class d_2 extends e_2 {
    public static final d_2 k;

    static {
        d_2 instance = new d_2();
        instance.j = new s9.k_2();
        k = instance;
    }

    @Override
    public p0 d(p0 value, List items) {
        throw new AbstractMethodError();
    }

    @Override
    public t4.h_2 e(x3.y_2 source, t4.h_2 bounds) {
        throw new AbstractMethodError();
    }
}
