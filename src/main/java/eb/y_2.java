/*
 * Holds the owner n and working fields for resuming z_2.a; invokeSuspend stores the incoming
 * result in m, sets the high bit of o, and calls z_2.a with n, null and this.
 */
package eb;

import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public final class y_2 extends ContinuationImpl {
    public r9.b_2 i;
    public z_2 j;
    public LinkedHashMap k;
    public String l;
    public Object m;
    public int o;
    public final z_2 n;

    public y_2(z_2 owner, BaseContinuationImpl completion) {
        super(completion);
        n = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.m = result;
        o |= 0x80000000;
        return z_2.a(n, null, this);
    }
}
