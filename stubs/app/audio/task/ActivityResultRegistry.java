// Stands in for R8's name app.audio.task.ActivityResultRegistry = androidx.activity's ActivityResultRegistry, which the
// build does not hold (stubs/androidx/activity has only the parts the app calls): it keeps each key's callback and
// contract (binding.Binding) and gives the key's launcher (binding.SerializerEntry: this registry, the key, the
// contract); ComponentActivity's registry starts a launch's Intent for a result and hands the result back here.
package app.audio.task;

import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import binding.Binding;
import binding.SerializerEntry;
import java.util.HashMap;
import source.BindingSource;
import util.MathUtils;

public abstract class ActivityResultRegistry {
    private final HashMap<String, Binding> keyToCallback = new HashMap<>();

    /** Keeps callback and contract under key, replacing an earlier pair, and gives the key's launcher. */
    public final SerializerEntry register(String key, MathUtils contract, BindingSource callback) {
        keyToCallback.put(key, new Binding(callback, contract));
        return new SerializerEntry(this, key, contract);
    }

    /** Starts intent for the launcher registered under key; its result comes back through dispatchResult. */
    public abstract void onLaunch(String key, Intent intent);

    /** Parses a result with the contract kept under key and hands it to that key's callback. */
    public final void dispatchResult(String key, int resultCode, Intent data) {
        Binding binding = keyToCallback.get(key);
        if (binding != null) {
            binding.source.onActivityResult(((ActivityResultContract<?, ?>) binding.target).parseResult(resultCode, data));
        }
    }
}
