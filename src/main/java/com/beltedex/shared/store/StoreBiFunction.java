/*
 * Turns a captured argument plus a kind into a Kotlin Function1. Kind 0 pairs a string with a
 * NotebookPage for NotebookStore, and any other kind pairs a set with a ConceptState for
 * StudentModelStore.
 */
package com.beltedex.shared.store;

import kotlin.jvm.functions.Function1;

import com.beltedex.shared.model.ConceptState;

import java.util.Set;

public final class StoreBiFunction implements Function1 {
    public final int kind;
    /**
     * Held untyped, so its runtime type must match the kind: a String for kind 0 and a Set
     * otherwise, or the cast in invoke throws.
     */
    public final Object arg;

    public StoreBiFunction(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                return NotebookStore.dropTurnLines$lambda$17$lambda$16((String) this.arg, (NotebookStore.NotebookPage) p);
            default:
                return StudentModelStore._get_lane_$lambda$75$lambda$73((Set) this.arg, (ConceptState) p);
        }
    }
}
