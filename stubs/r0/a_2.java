// Stands in for r0.a_2, an R8 class that merged kotlin.ResultKt.throwOnFailure and CollectionsKt.listOf(element) with cached material-icon getters
// (androidx.compose.material.icons); hands each on to the real one (icons as their call sites show them); d is a cache
// that the decompiled icon code fills itself.
package r0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EventKt;
import androidx.compose.material.icons.filled.LightbulbKt;
import androidx.compose.material.icons.filled.LockResetKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material.icons.filled.TimerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    private a_2() {}

    public static ImageVector d;

    /** ResultKt.throwOnFailure(result): the coroutine resume check. */
    public static void E(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** CollectionsKt.listOf(element): a one-element list */
    public static java.util.List y(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** tips */
    public static ImageVector q() { return LightbulbKt.getLightbulb(Icons.Filled.INSTANCE); }

    /** reset-password header */
    public static ImageVector r() { return LockResetKt.getLockReset(Icons.Filled.INSTANCE); }

    /** "My Doubts" filter */
    public static ImageVector s() { return PersonKt.getPerson(Icons.Filled.INSTANCE); }

    /** exam date */
    public static ImageVector u() { return EventKt.getEvent(Icons.Filled.INSTANCE); }

    /** timer label */
    public static ImageVector x() { return TimerKt.getTimer(Icons.Filled.INSTANCE); }
}
