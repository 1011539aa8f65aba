/*
 * Holds a three-argument callback with a key and a concept, and when invoked calls that callback
 * with the key followed by the concept's id and name.
 */
package app.progress2;

import com.beltedex.shared.model.ProgressConcept;

import r9.z_2;

public final class ProgressConceptAction implements ea.a_2 {
    public final ea.f_2 action;
    public final ProgressConcept concept;
    public final int mode;
    public final String key;

    public ProgressConceptAction(ea.f_2 action, String key, ProgressConcept concept, int mode) {
        this.mode = mode;
        this.action = action;
        this.key = key;
        this.concept = concept;
    }

    @Override
    public final Object invoke() {
        // Either mode value leads to the same call, so mode does not change the arguments passed
        // to action.
        switch (this.mode) {
            case 0:
                this.action.invoke(this.key, this.concept.id, this.concept.name);
                return z_2.a;
            default:
                this.action.invoke(this.key, this.concept.id, this.concept.name);
                return z_2.a;
        }
    }
}
