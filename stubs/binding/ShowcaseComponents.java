// Stands in for androidx.activity's ActivityResultLauncher as the anonymous launcher that ActivityResultRegistry.register
// returns (binding.SerializerEntry) extends it; that anonymous class has no public form and only the library creates
// it, so nothing in the app reaches it.
package binding;

public abstract class ShowcaseComponents {
}
