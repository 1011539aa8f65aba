// Stands in for q0.b_2, an R8 class of outlines. t: the end of the inlined Layout update block (Row, Column, Box) that
// R8 outlined, Updater.init(compositeKeyHash, SetCompositeKeyHash) then Updater.reconcile(ApplyOnDeactivatedNodeAssertion).
package q0;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b_2 {
    private b_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void t(int compositeKeyHash, Composer composer, Function2 setCompositeKeyHash, Composer composer2,
            Function1 onDeactivated) {
        if (composer.getInserting()) {
            composer.apply(compositeKeyHash, setCompositeKeyHash);
        }
        composer2.apply(Unit.INSTANCE, (Function2) (node, unit) -> onDeactivated.invoke(node));
    }
}
