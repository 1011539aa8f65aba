/*
 * Lets an object return its state as an Android Bundle; SavedStateRestarter implements it.
 */
package app.practice.ui;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
