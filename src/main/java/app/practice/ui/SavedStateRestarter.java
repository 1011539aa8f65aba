/*
 * Registers itself with an h_2 registry under androidx.savedstate.Restarter and, when asked,
 * returns its class names as a Bundle string list.
 */
package app.practice.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;

import s9.m_2;

import t4.h_2;

public final class SavedStateRestarter implements SavedStateProvider {
    /**
     * Keeps insertion order and drops duplicates, so each name is saved once, in the order it was
     * added.
     */
    public final LinkedHashSet<String> classes;

    public SavedStateRestarter(h_2 registry) {
        LinkedHashSet<String> classes = new LinkedHashSet<String>();
        this.classes = classes;
        // classes is assigned before registering, so a saveState call made during registration
        // already sees the set.
        registry.D("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = g_2.Y(Arrays.copyOf(new Pair[0], 0));
        List<String> list = m_2.x0(this.classes);
        // putStringArrayList needs an ArrayList, so the list is used as it is when it already is
        // one and copied otherwise.
        bundle.putStringArrayList("classes_to_restore", (ArrayList<String>) ((list instanceof ArrayList) ? list : new ArrayList<>(list)));
        return bundle;
    }
}
