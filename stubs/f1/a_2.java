// Stands in for f1.a_2, R8's name for androidx.compose.runtime.retain's ForgetfulRetainedValuesStore: i is the
// object itself, the default of LocalRetainedValuesStore.
package f1;

import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;

public final class a_2 {
    public static final ForgetfulRetainedValuesStore i = ForgetfulRetainedValuesStore.INSTANCE;

    private a_2() {
    }
}
