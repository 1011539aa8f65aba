// Stands in for R8's name app.audio.task.ActivityResultRegistry = androidx.activity's ActivityResultRegistry, which the
// build does not hold (stubs/androidx/activity has only the parts the app calls); it is a type only, held by the
// anonymous launcher binding.SerializerEntry, which only the library creates, so nothing in the app reaches it.
package app.audio.task;

public abstract class ActivityResultRegistry {
}
