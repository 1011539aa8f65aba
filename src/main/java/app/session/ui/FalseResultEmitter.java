package app.session.ui;

/**
 * Coroutine body that reports Boolean.FALSE to onResult once and then completes. It never
 * suspends. Both classId variants behave the same.
 */
public final class FalseResultEmitter extends x9.i_2 implements ea.e_2 {
    public final int classId;
    public final ea.c_2 $onResult;

    @Override
    public final v9.c_2 create(Object obj, v9.c_2 continuation) {
        // Each call builds a fresh instance for the new continuation. Only id 0 is kept as 0; any
        // other id becomes 1.
        switch (this.classId) {
            case 0:
                return new FalseResultEmitter(this.$onResult, continuation, 0);
            default:
                return new FalseResultEmitter(this.$onResult, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pa.y_2 coroutineScope = (pa.y_2) obj;
        v9.c_2 continuation = (v9.c_2) obj2;
        switch (this.classId) {
            case 0:
                return ((FalseResultEmitter) create(coroutineScope, continuation)).invokeSuspend(r9.z_2.a);
            default:
                return ((FalseResultEmitter) create(coroutineScope, continuation)).invokeSuspend(r9.z_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.classId;
        r9.z_2 unit = r9.z_2.a;
        ea.c_2 onResult = this.$onResult;
        switch (variant) {
            case 0:
                w9.a_2 coroutineSingletons = w9.a_2.COROUTINE_SUSPENDED;
                r0.a_2.E(obj);
                // The callback runs synchronously inside invokeSuspend, before unit is returned.
                onResult.invoke(Boolean.FALSE);
                return unit;
            default:
                w9.a_2 coroutineSingletons2 = w9.a_2.COROUTINE_SUSPENDED;
                r0.a_2.E(obj);
                onResult.invoke(Boolean.FALSE);
                return unit;
        }
    }

    public FalseResultEmitter(ea.c_2 onResult, v9.c_2 continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.$onResult = onResult;
    }
}
