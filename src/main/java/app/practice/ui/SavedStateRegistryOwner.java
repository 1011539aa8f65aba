/*
 * Extends x_2 with one accessor that returns the h_2 object used as a registry.
 */
package app.practice.ui;

import androidx.lifecycle.x_2;

import t4.h_2;

public interface SavedStateRegistryOwner extends x_2 {
    h_2 savedStateRegistry();
}
