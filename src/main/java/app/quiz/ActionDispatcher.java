/*
 * Runs a held ea.a_2 action when invoked, and the int given at construction chooses how the call
 * is made and what comes back. Variants 3, 4 and 15 return Boolean.TRUE. Variants 5 and 6 read the
 * action's result as a Number and clamp it to the range 0 to 1. All other variants return
 * r9.z_2.a. Variants 0 and 10 skip the call when the action is null, while the rest call it
 * without a check.
 */
package app.quiz;

public final class ActionDispatcher implements ea.a_2 {
    public final int iterator;
    public final ea.a_2 minimumSizeDp;

    public ActionDispatcher(ea.a_2 minimumSizeDp, int iterator) {
        this.iterator = iterator;
        this.minimumSizeDp = minimumSizeDp;
    }

    @Override
    public final Object invoke() {
        // Any selector outside 0 to 17, negatives included, lands in the default branch, which
        // calls the action and returns r9.z_2.a.
        switch (iterator) {
            case 0:
                {
                    // The action is read into a local before the null test; a null action makes
                    // this variant do nothing but return r9.z_2.a.
                    ea.a_2 action = minimumSizeDp;
                    if (action != null) {
                        action.invoke();
                    }
                    return r9.z_2.a;
                }
            case 1:
                minimumSizeDp.invoke();
                return r9.z_2.a;
            case 2:
                minimumSizeDp.invoke();
                return r9.z_2.a;
            case 3:
                minimumSizeDp.invoke();
                return Boolean.TRUE;
            case 4:
                minimumSizeDp.invoke();
                return Boolean.TRUE;
            case 5:
                {
                    // Clamps the supplied value to [0, 1].
                    float floatValue = ((Number) minimumSizeDp.invoke()).floatValue();
                    // Example: a result of -0.3 gives 0.0, 1.7 gives 1.0 and 0.42 passes through
                    // unchanged; the float is boxed on return.
                    if (floatValue < 0.0f) {
                        floatValue = 0.0f;
                    }
                    return floatValue > 1.0f ? 1.0f : floatValue;
                }
            case 6:
                {
                    // Same clamp as variant 5; a result that is not a Number fails the cast, and a
                    // null result fails on unboxing.
                    float floatValue = ((Number) minimumSizeDp.invoke()).floatValue();
                    if (floatValue < 0.0f) {
                        floatValue = 0.0f;
                    }
                    return floatValue > 1.0f ? 1.0f : floatValue;
                }
            case 7:
                minimumSizeDp.invoke();
                return r9.z_2.a;
            case 8:
                minimumSizeDp.invoke();
                return r9.z_2.a;
            case 9:
                minimumSizeDp.invoke();
                return r9.z_2.a;
            case 10:
                {
                    ea.a_2 action = minimumSizeDp;
                    if (action != null) {
                        action.invoke();
                    }
                    return r9.z_2.a;
                }
            case 11:
                minimumSizeDp.invoke();
                return r9.z_2.a;
            case 12:
                minimumSizeDp.invoke();
                return r9.z_2.a;
            case 13:
                minimumSizeDp.invoke();
                return r9.z_2.a;
            case 14:
                minimumSizeDp.invoke();
                return r9.z_2.a;
            case 15:
                minimumSizeDp.invoke();
                return Boolean.TRUE;
            case 16:
                minimumSizeDp.invoke();
                return r9.z_2.a;
            case 17:
                minimumSizeDp.invoke();
                return r9.z_2.a;
            default:
                minimumSizeDp.invoke();
                return r9.z_2.a;
        }
    }
}
