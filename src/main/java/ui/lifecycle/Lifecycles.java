/*
 * Holds one shared LifecycleLambda, created once with the argument 21.
 */
package ui.lifecycle;

import androidx.lifecycle.LifecycleLambda;

public abstract class Lifecycles {
    public static final LifecycleLambda holder = new LifecycleLambda(21);
}
