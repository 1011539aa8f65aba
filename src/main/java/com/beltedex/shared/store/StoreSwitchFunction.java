/*
 * Gathers thirteen one-argument callbacks from PredictionStore, SessionStore, NotebookStore and
 * StudentModelStore behind a single Kotlin Function1, selected by the kind given at construction.
 * Unlike the sibling adapters, it captures no store or value, so each target works only on the
 * argument passed to invoke.
 */
package com.beltedex.shared.store;

import kotlin.jvm.functions.Function1;

import app.serial.Toggles;

import com.beltedex.shared.model.ConceptState;
import com.beltedex.shared.model.StudentModel;

public final class StoreSwitchFunction implements Function1 {
    public final int kind;

    public StoreSwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        // Kinds 0 to 11 map one-to-one to the cases below, and 12 or any other value, including
        // negatives, goes to isUncertainConcept. The caller must pass an argument of the type the
        // chosen case casts to, or a ClassCastException follows.
        switch (this.kind) {
            case 0:
                return PredictionStore$1.selectFromModel((StudentModel) p);
            case 1:
                return SessionStore$collectEvents$24$1.configure((Toggles) p);
            case 2:
                return NotebookStore.isOpenPage((NotebookStore.NotebookPage) p);
            case 3:
                return NotebookStore.isNotReceipt((NotebookStore.NotebookLine) p);
            case 4:
                return NotebookStore.hasLines((NotebookStore.NotebookPage) p);
            case 5:
                return NotebookStore.isNotWrapUp((NotebookStore.NotebookPage) p);
            case 6:
                return NotebookStore.pageSequence((NotebookStore.NotebookPage) p);
            case 7:
                return NotebookStore.lineRank((NotebookStore.NotebookLine) p);
            case 8:
                return NotebookStore.trimmedText((NotebookStore.NotebookLine) p);
            case 9:
                return NotebookStore.isNotBlank((String) p);
            case 10:
                return NotebookStore.configureJson((Toggles) p);
            case 11:
                return NotebookStore.lastLineSequence((NotebookStore.NotebookPage) p);
            default:
                return StudentModelStore.isUncertainConcept((ConceptState) p);
        }
    }
}
