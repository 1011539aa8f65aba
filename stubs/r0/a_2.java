// Stands in for r0.a_2, an R8 class that merged kotlin.ResultKt statics (among others); hands on to the real function.
package r0;

public final class a_2 {
    private a_2() {}

    /** ResultKt.throwOnFailure(result): the coroutine resume check. */
    public static void E(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
